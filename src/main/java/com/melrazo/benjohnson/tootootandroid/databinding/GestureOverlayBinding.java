package com.melrazo.benjohnson.tootootandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrazo.benjohnson.tootootandroid.api.Case;
import com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView;
import com.melrazo.educationtwo.R;

/**
 * Base for the layout_gesture_overlay binding. It holds the views found once at construction, plus
 * the bindable case.
 */
public abstract class GestureOverlayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView hiddenTextIcon;

  @NonNull
  public final LinearLayout caseItemLayout;

  @NonNull
  public final LinearLayout groupLayout;

  @NonNull
  public final RelativeLayout changeTitleLayout;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final MelrazoTextView messageView;

  @NonNull
  public final MelrazoTextView caseTitleView;

  @NonNull
  public final View backgroundView;

  @Bindable
  protected Case mCase;

  /**
   * _localFieldCount is the number of observed fields; the subclass shown passes 0.
   */
  protected GestureOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView hiddenTextIcon, LinearLayout caseItemLayout, LinearLayout groupLayout,
      RelativeLayout changeTitleLayout, RelativeLayout rootLayout, MelrazoTextView messageView,
      MelrazoTextView caseTitleView, View backgroundView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hiddenTextIcon = hiddenTextIcon;
    this.caseItemLayout = caseItemLayout;
    this.groupLayout = groupLayout;
    this.changeTitleLayout = changeTitleLayout;
    this.rootLayout = rootLayout;
    this.messageView = messageView;
    this.caseTitleView = caseTitleView;
    this.backgroundView = backgroundView;
  }

  public abstract void setCase(@Nullable Case mCase);

  @NonNull
  public static GestureOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component was set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GestureOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The cast holds only if the inflated layout's binding class extends this type.
    return (GestureOverlayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_gesture_overlay, root, attachToRoot, bindingComponent);
  }

  public LinearLayout getLlCaseItem() {
    return caseItemLayout;
  }

  public MelrazoTextView getTvCaseBody() {
    return messageView;
  }

  public ImageView getIvHiddenText() {
    return hiddenTextIcon;
  }

  public MelrazoTextView getTvCaseTitle() {
    return caseTitleView;
  }

  public LinearLayout getLlGroup() {
    return groupLayout;
  }

  public View getViewBg() {
    return backgroundView;
  }

  public Case getCase() {
    return mCase;
  }
}
