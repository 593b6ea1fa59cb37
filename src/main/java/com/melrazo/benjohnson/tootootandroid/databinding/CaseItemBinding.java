/*
 * Holds the four views of the case row layout together with a bindable Case, and leaves it to a
 * subclass, through setCase, to push that case into the views. Callers get an instance from
 * inflate, which builds the view tree and returns it typed as this class. getCase reads back
 * whatever was last stored in caseItem.
 */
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

public abstract class CaseItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHiddenText;

  @NonNull
  public final LinearLayout llCaseItem;

  @NonNull
  public final MelrazoTextView tvCaseBody;

  @NonNull
  public final MelrazoTextView tvCaseTitle;

  @Bindable
  protected Case caseItem;

  protected CaseItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHiddenText, LinearLayout llCaseItem, MelrazoTextView tvCaseBody,
      MelrazoTextView tvCaseTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHiddenText = ivHiddenText;
    this.llCaseItem = llCaseItem;
    this.tvCaseBody = tvCaseBody;
    this.tvCaseTitle = tvCaseTitle;
  }

  /**
   * Implementations store the case and request a rebind. Null is accepted, and in
   * CaseItemBindingImpl it leaves tvCaseBody with null text.
   */
  public abstract void setCase(@Nullable Case caseItem);

  @NonNull
  public static CaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which is null when none has been registered.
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
    // The explicit type argument sets the return type of inflateInternal, so no cast is written
    // here, unlike GestureOverlayBinding.inflate.
    return ViewDataBinding.<CaseItemBinding>inflateInternal(inflater, R.layout.rv_item_case, root, attachToRoot, component);
  }

  public Case getCase() {
    return caseItem;
  }
}
