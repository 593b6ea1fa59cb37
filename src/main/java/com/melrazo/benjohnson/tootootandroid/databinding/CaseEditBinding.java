/*
 * An abstract data-binding base that keeps four view references (two edit texts and two labels)
 * and three bindable values, while a concrete subclass supplies setSelectedOption. getViewModel
 * and setViewModel are aliases over the same selectedOption field, so both pairs of names read and
 * write one value. primaryText and secondaryText have no accessor here.
 */
package com.melrazo.benjohnson.tootootandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrazo.benjohnson.tootootandroid.view.MelrazoEditText;
import com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView;
import com.melrazo.benjohnson.tootootandroid.login.LoginViewModel;

public abstract class CaseEditBinding extends ViewDataBinding {
  @NonNull
  public final MelrazoEditText primaryEditText;

  @NonNull
  public final MelrazoEditText secondaryEditText;

  @NonNull
  public final MelrazoTextView primaryLabel;

  @NonNull
  public final MelrazoTextView secondaryLabel;

  @Bindable
  protected LoginViewModel selectedOption;

  @Bindable
  protected String primaryText;

  @Bindable
  protected String secondaryText;

  /**
   * The two MelrazoEditText and the two MelrazoTextView parameters share types, so swapping
   * arguments in a subclass call still compiles and silently crosses the views.
   */
  protected CaseEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MelrazoEditText primaryEditText, MelrazoEditText secondaryEditText,
      MelrazoTextView primaryLabel, MelrazoTextView secondaryLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryEditText = primaryEditText;
    this.secondaryEditText = secondaryEditText;
    this.primaryLabel = primaryLabel;
    this.secondaryLabel = secondaryLabel;
  }

  public abstract void setSelectedOption(@Nullable LoginViewModel selectedOption);

  public LoginViewModel getSelectedOption() {
    return selectedOption;
  }

  public LoginViewModel getViewModel() {
    return selectedOption;
  }

  public void setViewModel(@Nullable LoginViewModel viewModel) {
    // This goes through the abstract setter rather than assigning the field, so whatever the
    // subclass does on a new value also runs for this alias.
    setSelectedOption(viewModel);
  }
}
