/*
 * Abstract binding base for a parent registration form. It exposes the full-name input and the
 * register button as final fields set in the constructor. It holds a bindable
 * ParentRegistrationViewModel that subclasses store through setViewModel and getViewModel returns.
 */
package com.melrazo.benjohnson.tootootandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.melrazo.benjohnson.tootootandroid.model.ParentRegistrationViewModel;
import com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView;

public abstract class RegistrationBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText fullNameInput;

  @NonNull
  public final MelrazoTextView registerButton;

  /**
   * This is null until setViewModel stores one. The other form inputs are held privately by
   * RegistrationBindingImpl, so only these two views can be reached from outside.
   */
  @Bindable
  protected ParentRegistrationViewModel viewModel;

  protected RegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText fullNameInput, MelrazoTextView registerButton) {
    // The concrete class passes 0 as the local field count, so nothing on the view model is
    // observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.fullNameInput = fullNameInput;
    this.registerButton = registerButton;
  }

  public abstract void setViewModel(@Nullable ParentRegistrationViewModel viewModel);

  public ParentRegistrationViewModel getViewModel() {
    return viewModel;
  }
}
