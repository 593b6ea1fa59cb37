/*
 * An abstract binding for a login keypad layout. It holds the root layout, the keys layout and
 * four key views as public final fields, and keeps a LoginViewModel in mViewModel for a subclass
 * to set through setViewModel.
 */
package com.melrazo.benjohnson.tootootandroid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrazo.benjohnson.tootootandroid.activity.login.LoginViewModel;

public abstract class LoginKeypadBinding extends ViewDataBinding {
  public final LinearLayout keysLayout;

  public final RelativeLayout rootLayout;

  public final View viewKey1;

  public final View viewKey2;

  public final View viewKey3;

  public final View viewKey4;

  @Bindable
  protected LoginViewModel mViewModel;

  protected LoginKeypadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout keysLayout, RelativeLayout rootLayout, View viewKey1, View viewKey2,
      View viewKey3, View viewKey4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.keysLayout = keysLayout;
    this.rootLayout = rootLayout;
    this.viewKey1 = viewKey1;
    this.viewKey2 = viewKey2;
    this.viewKey3 = viewKey3;
    this.viewKey4 = viewKey4;
  }

  public abstract void setViewModel(LoginViewModel viewModel);

  public LoginViewModel getViewModel() {
    return mViewModel;
  }
}
