/*
 * Declares the PIN keypad binding's public views and its bindable PinViewModel; a subclass
 * supplies the nine views through the constructor and implements setViewModel.
 */
package com.melrazo.benjohnson.tootootandroid.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrazo.benjohnson.tootootandroid.model.pin.PinViewModel;
import com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView;

public abstract class PinKeypadBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llKeys;

  @NonNull
  public final MelrazoTextView resetLabel;

  @NonNull
  public final MelrazoTextView tvPinCancelBtn;

  @NonNull
  public final MelrazoTextView tvPincodeStage1;

  @NonNull
  public final MelrazoTextView tvPincodeStage2;

  @NonNull
  public final View viewKey1;

  @NonNull
  public final View viewKey2;

  @NonNull
  public final View viewKey3;

  @NonNull
  public final View viewKey4;

  /**
   * getViewModel reads this field, and so do the subclass's click handlers at each press, so
   * replacing the model changes where later presses go.
   */
  @Bindable
  protected PinViewModel mViewModel;

  protected PinKeypadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llKeys, MelrazoTextView resetLabel, MelrazoTextView tvPinCancelBtn,
      MelrazoTextView tvPincodeStage1, MelrazoTextView tvPincodeStage2, View viewKey1, View viewKey2,
      View viewKey3, View viewKey4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llKeys = llKeys;
    this.resetLabel = resetLabel;
    this.tvPinCancelBtn = tvPinCancelBtn;
    this.tvPincodeStage1 = tvPincodeStage1;
    this.tvPincodeStage2 = tvPincodeStage2;
    this.viewKey1 = viewKey1;
    this.viewKey2 = viewKey2;
    this.viewKey3 = viewKey3;
    this.viewKey4 = viewKey4;
  }

  public abstract void setViewModel(@Nullable PinViewModel viewModel);

  /**
   * Returns the stored model as it is, or null when none has been set.
   */
  public PinViewModel getViewModel() {
    return mViewModel;
  }
}
