package com.melrazo.benjohnson.tootootandroid.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrazo.benjohnson.tootootandroid.model.pin.PinViewModel;
import com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView;

/**
 * Base for the PIN keypad binding. The subclass supplies the views found in the layout and wires
 * the key listeners.
 */
public abstract class PinKeypadBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout keysLayout;

  @NonNull
  public final MelrazoTextView resetLabel;

  @NonNull
  public final MelrazoTextView cancelLabel;

  @NonNull
  public final MelrazoTextView pincodeStage1;

  @NonNull
  public final MelrazoTextView pincodeStage2;

  @NonNull
  public final View keyView1;

  @NonNull
  public final View keyView2;

  @NonNull
  public final View keyView3;

  @NonNull
  public final View keyView4;

  /**
   * Read at the moment each key is pressed. While it is null, every key press is ignored.
   */
  @Bindable
  protected PinViewModel mViewModel;

  protected PinKeypadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout keysLayout, MelrazoTextView resetLabel, MelrazoTextView cancelLabel,
      MelrazoTextView pincodeStage1, MelrazoTextView pincodeStage2, View keyView1, View keyView2,
      View keyView3, View keyView4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.keysLayout = keysLayout;
    this.resetLabel = resetLabel;
    this.cancelLabel = cancelLabel;
    this.pincodeStage1 = pincodeStage1;
    this.pincodeStage2 = pincodeStage2;
    this.keyView1 = keyView1;
    this.keyView2 = keyView2;
    this.keyView3 = keyView3;
    this.keyView4 = keyView4;
  }

  /**
   * Must accept null, which leaves every key inert until a view model is set.
   */
  public abstract void setViewModel(@Nullable PinViewModel viewModel);

  public MelrazoTextView getTvPinCancelBtn() {
    return cancelLabel;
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

  public MelrazoTextView getTvPincodeStage1() {
    return pincodeStage1;
  }

  public LinearLayout getLlKeys() {
    return keysLayout;
  }

  public PinViewModel getViewModel() {
    return mViewModel;
  }
}
