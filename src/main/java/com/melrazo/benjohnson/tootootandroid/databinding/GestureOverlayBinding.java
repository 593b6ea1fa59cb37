/*
 * Exposes the views of the gesture overlay layout, among them a case title, a body and a
 * hidden-text icon like those of the case row, together with a bindable Case that subclasses push
 * into the views through setCase. inflate builds the tree from layout_gesture_overlay and returns
 * it typed as this class, and getCase returns the last stored case.
 */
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

public abstract class GestureOverlayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHiddenText;

  @NonNull
  public final LinearLayout llCaseItem;

  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final RelativeLayout changeTitleLayout;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final MelrazoTextView tvCaseBody;

  @NonNull
  public final MelrazoTextView tvCaseTitle;

  @NonNull
  public final View viewBg;

  @Bindable
  protected Case mCase;

  /**
   * Stores the views in the order given; several arguments share a type, so a swapped call would
   * still compile but fill the wrong fields.
   */
  protected GestureOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHiddenText, LinearLayout llCaseItem, LinearLayout llGroup,
      RelativeLayout changeTitleLayout, RelativeLayout rootLayout, MelrazoTextView tvCaseBody,
      MelrazoTextView tvCaseTitle, View viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHiddenText = ivHiddenText;
    this.llCaseItem = llCaseItem;
    this.llGroup = llGroup;
    this.changeTitleLayout = changeTitleLayout;
    this.rootLayout = rootLayout;
    this.tvCaseBody = tvCaseBody;
    this.tvCaseTitle = tvCaseTitle;
    this.viewBg = viewBg;
  }

  public abstract void setCase(@Nullable Case mCase);

  @NonNull
  public static GestureOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which is null when none has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GestureOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The result is cast after the call, so a layout whose root is bound to another binding class
    // fails here with a ClassCastException.
    return (GestureOverlayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_gesture_overlay, root, attachToRoot, bindingComponent);
  }

  public Case getCase() {
    return mCase;
  }
}
