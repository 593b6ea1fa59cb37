/*
 * Abstract binding base for a mentor case list row. Its views are public final fields and the
 * MentorCase it shows is a bindable field. Callers create it with inflate, which inflates
 * R.layout.rv_item_mentor_case and returns the binding. The three-argument form supplies the
 * default binding component. Subclasses implement setMentorCase, and getMentorCase returns
 * whatever was last stored.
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

import com.melrazo.benjohnson.tootootandroid.api.MentorCase;
import com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView;
import com.melrazo.educationtwo.R;

/**
 * Binding for the rv_item_mentor_case row: two icons, three rows, a title, a viewAssignedLeft and a viewUnassignedLeft,
 * bound to a MentorCase.
 */
public abstract class MentorCaseItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final LinearLayout llAssigned;

  @NonNull
  public final LinearLayout llPriority;

  @NonNull
  public final LinearLayout llUnassigned;

  @NonNull
  public final MelrazoTextView tvMentorCaseTitle;

  @NonNull
  public final View viewAssignedLeft;

  @NonNull
  public final View viewUnassignedLeft;

  /**
   * This stays null until a case is stored through setMentorCase, so getMentorCase can return
   * null.
   */
  @Bindable
  protected MentorCase mentorCase;

  protected MentorCaseItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon, ImageView rightIcon, LinearLayout llAssigned, LinearLayout llPriority,
      LinearLayout llUnassigned, MelrazoTextView tvMentorCaseTitle, View viewAssignedLeft, View viewUnassignedLeft) {
    // Each view reference is set once here. Callers can reach row views through these fields
    // without calling findViewById.
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.llAssigned = llAssigned;
    this.llPriority = llPriority;
    this.llUnassigned = llUnassigned;
    this.tvMentorCaseTitle = tvMentorCaseTitle;
    this.viewAssignedLeft = viewAssignedLeft;
    this.viewUnassignedLeft = viewUnassignedLeft;
  }

  public abstract void setMentorCase(@Nullable MentorCase mentorCase);

  @NonNull
  public static MentorCaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates to the four-argument form with DataBindingUtil's default component, which is
    // null unless the app has registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates rv_item_mentor_case; the binding component is passed as Object.
   */
  @Deprecated
  @NonNull
  public static MentorCaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the row is not added to
    // it. With attachToRoot true, the row is added to root immediately.
    return ViewDataBinding.<MentorCaseItemBinding>inflateInternal(inflater, R.layout.rv_item_mentor_case, root, attachToRoot, component);
  }

  /**
   * Returns the stored case unchanged.
   */
  public MentorCase getMentorCase() {
    return mentorCase;
  }
}
