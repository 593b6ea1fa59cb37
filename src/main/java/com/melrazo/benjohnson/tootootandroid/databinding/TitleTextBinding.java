/*
 * Base class of ChangePasswordBinding. It holds the done view, which the subclass supplies from
 * bindings slot 5, and the mViewModel field that the subclass's setViewModel writes and its
 * listeners read. getViewModel returns that field, which is null until a model is set.
 */
package com.melrazo.benjohnson.tootootandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrazo.benjohnson.tootootandroid.changepassword.ChangePasswordViewModel;
import com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView;

public abstract class TitleTextBinding extends ViewDataBinding {
  @NonNull
  public final MelrazoTextView tvDone;

  @Bindable
  protected ChangePasswordViewModel mViewModel;

  protected TitleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MelrazoTextView tvDone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDone = tvDone;
  }

  public abstract void setViewModel(
      @Nullable ChangePasswordViewModel mViewModel);

  public ChangePasswordViewModel getViewModel() {
    return mViewModel;
  }
}
