/*
 * Holds the keypad title and the four dot views, which a subclass constructor passes in. It also
 * holds the @Bindable view model field. Subclasses fill that field in setViewModel, and
 * getViewModel returns it as is.
 */
package com.melrazo.benjohnson.tootootandroid.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrazo.benjohnson.tootootandroid.changepin.ChangePincodeViewModel;
import com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView;

/**
 * Base for the change-PIN keypad: its title and the four dots of the digits entered.
 */
public abstract class FragmentChangePincodeBinding extends ViewDataBinding {
  public final MelrazoTextView title;

  public final View viewKey1;

  public final View viewKey2;

  public final View viewKey3;

  public final View viewKey4;

  @Bindable
  protected ChangePincodeViewModel mViewModel;

  protected FragmentChangePincodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MelrazoTextView title, View viewKey1, View viewKey2, View viewKey3, View viewKey4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.viewKey1 = viewKey1;
    this.viewKey2 = viewKey2;
    this.viewKey3 = viewKey3;
    this.viewKey4 = viewKey4;
  }

  /**
   * Implementations must store the view model in mViewModel, because getViewModel reads only that
   * field.
   */
  public abstract void setViewModel(@Nullable ChangePincodeViewModel viewModel);

  public ChangePincodeViewModel getViewModel() {
    return mViewModel;
  }
}
