package com.melrazo.benjohnson.tootootandroid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrazo.benjohnson.tootootandroid.activity.login.LoginViewModel;

/**
 * Abstract binding for the login keypad layout. The view fields are fixed at construction, and the
 * subclass supplies setViewModel.
 */
public abstract class LoginKeypadBinding extends ViewDataBinding {
  public final LinearLayout keysLayout;

  public final RelativeLayout rootLayout;

  public final View keyView1;

  public final View keyView2;

  public final View keyView3;

  public final View keyView4;

  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * Views arrive already resolved from the layout and are stored in final fields, so they cannot
   * be swapped later.
   */
  protected LoginKeypadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout keysLayout, RelativeLayout rootLayout, View keyView1, View keyView2,
      View keyView3, View keyView4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.keysLayout = keysLayout;
    this.rootLayout = rootLayout;
    this.keyView1 = keyView1;
    this.keyView2 = keyView2;
    this.keyView3 = keyView3;
    this.keyView4 = keyView4;
  }

  public abstract void setViewModel(LoginViewModel viewModel);

  public View getViewKey1() {
    return keyView1;
  }

  public View getViewKey2() {
    return keyView2;
  }

  public View getViewKey3() {
    return keyView3;
  }

  public View getViewKey4() {
    return keyView4;
  }

  public LoginViewModel getViewModel() {
    return mViewModel;
  }
}
