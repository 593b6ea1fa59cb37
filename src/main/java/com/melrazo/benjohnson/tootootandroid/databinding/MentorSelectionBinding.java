/*
 * Abstract binding for the mentor-selection layout. It exposes the reassign text view and the
 * selected-mentor text view, and it holds the ResolveCaseViewModel. Its subclass stores the model
 * in setViewModel and drives clicks and note edits through it.
 */
package com.melrazo.benjohnson.tootootandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrazo.benjohnson.tootootandroid.resolvecase.ResolveCaseViewModel;
import com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView;

/**
 * Binding for picking a mentor. No binding writes to tvSelectedMentor, so callers must set its
 * text themselves.
 */
public abstract class MentorSelectionBinding extends ViewDataBinding {
  @NonNull
  public final MelrazoTextView tvReassignUser;

  @NonNull
  public final MelrazoTextView tvSelectedMentor;

  /**
   * Read by getViewModel. Callback handlers in the subclass read this field when each event fires,
   * so a model set later is used by events after that.
   */
  @Bindable
  protected ResolveCaseViewModel mViewModel;

  protected MentorSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MelrazoTextView tvReassignUser, MelrazoTextView tvSelectedMentor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvReassignUser = tvReassignUser;
    this.tvSelectedMentor = tvSelectedMentor;
  }

  /**
   * The subclass stores the model and requests a rebind. Passing null turns every callback into a
   * no-op.
   */
  public abstract void setViewModel(@Nullable ResolveCaseViewModel viewModel);

  public ResolveCaseViewModel getViewModel() {
    return mViewModel;
  }
}
