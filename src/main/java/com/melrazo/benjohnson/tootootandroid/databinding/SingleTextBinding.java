/*
 * Abstract binding for a layout with one text view and a CreateSchoolViewModel. The text view is
 * public for direct access, and a subclass implements setViewModel to bind the model.
 */
package com.melrazo.benjohnson.tootootandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrazo.benjohnson.tootootandroid.school.CreateSchoolViewModel;
import com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView;

public abstract class SingleTextBinding extends ViewDataBinding {
  @NonNull
  public final MelrazoTextView textView;

  /**
   * getViewModel returns it directly. Only a subclass's setViewModel is expected to assign it.
   */
  @Bindable
  protected CreateSchoolViewModel viewModel;

  protected SingleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MelrazoTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  /**
   * The subclass stores the model and requests the rebind that updates textView.
   */
  public abstract void setViewModel(@Nullable CreateSchoolViewModel viewModel);

  public CreateSchoolViewModel getViewModel() {
    return viewModel;
  }
}
