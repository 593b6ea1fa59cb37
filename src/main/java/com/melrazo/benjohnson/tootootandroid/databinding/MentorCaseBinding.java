/*
 * Abstract base for the mentor-case binding, holding the root view and a bindable MentorCase in
 * mCase for subclasses.
 */
package com.melrazo.benjohnson.tootootandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrazo.benjohnson.tootootandroid.api.MentorCase;

public abstract class MentorCaseBinding extends ViewDataBinding {
  @NonNull
  public final View rootView;

  @Bindable
  protected MentorCase mCase;

  protected MentorCaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
  }
}
