package com.melrazo.benjohnson.tootootandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrazo.benjohnson.tootootandroid.api.Case;
import com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView;
import com.melrazo.educationtwo.R;

/**
 * Binding for the rv_item_case row. The four views are fixed at construction, and the bound Case
 * lives in caseItem.
 */
public abstract class CaseItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView hiddenTextIcon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final MelrazoTextView latestMessage;

  @NonNull
  public final MelrazoTextView caseTitle;

  @Bindable
  protected Case caseItem;

  protected CaseItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView hiddenTextIcon, LinearLayout container, MelrazoTextView latestMessage,
      MelrazoTextView caseTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hiddenTextIcon = hiddenTextIcon;
    this.container = container;
    this.latestMessage = latestMessage;
    this.caseTitle = caseTitle;
  }

  /**
   * Implementations store the case and request a rebind. Null is accepted, and in
   * CaseItemBindingImpl it leaves latestMessage with null text.
   */
  public abstract void setCase(@Nullable Case caseItem);

  @NonNull
  public static CaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the app-wide default binding component. Use the four-argument overload when a
    // specific component is needed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates rv_item_case; the binding component is passed as Object.
   */
  @Deprecated
  @NonNull
  public static CaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal returns the binding that the layout maps to, so this layout id must be the
    // one backed by this class.
    return ViewDataBinding.<CaseItemBinding>inflateInternal(inflater, R.layout.rv_item_case, root, attachToRoot, component);
  }

  public Case getCase() {
    return caseItem;
  }

  public LinearLayout getLlCaseItem() {
    return container;
  }

  public MelrazoTextView getTvCaseBody() {
    return latestMessage;
  }

  public ImageView getIvHiddenText() {
    return hiddenTextIcon;
  }

  public MelrazoTextView getTvCaseTitle() {
    return caseTitle;
  }
}
