/*
 * Connects a numeric PIN keypad to a PinViewModel. The constructor maps 21 view slots and gives
 * each digit key, backspace, reset and cancel its own ClickListener with a numeric id. It then
 * invalidates so that executeBindings attaches the listeners. Every press arrives in onItemClick,
 * which turns the id into a model call, such as keyPressed with the digit. Nothing is copied from
 * the model into the views, so setViewModel only changes which model receives later presses.
 */
package com.melrazo.benjohnson.tootootandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrazo.benjohnson.tootootandroid.listeners.ClickListener;
import com.melrazo.benjohnson.tootootandroid.model.pin.PinViewModel;
import com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView;
import com.melrazo.educationtwo.R;

public class PinKeypadBindingImpl extends PinKeypadBinding implements ClickListener.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 14 to 20 hold the id-only views, which all go to the superclass: the two stage texts,
   * the key row and the four key views.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_pincode_stage1, 14);
    sViewsWithIds.put(R.id.tv_pincode_stage2, 15);
    sViewsWithIds.put(R.id.ll_keys, 16);
    sViewsWithIds.put(R.id.view_key1, 17);
    sViewsWithIds.put(R.id.view_key2, 18);
    sViewsWithIds.put(R.id.view_key3, 19);
    sViewsWithIds.put(R.id.view_key4, 20);
  }

  // views
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  private final MelrazoTextView keyThreeText;

  @NonNull
  private final MelrazoTextView keySixText;

  @NonNull
  private final MelrazoTextView keyNineText;

  @NonNull
  private final ImageView backspaceIcon;

  @NonNull
  private final MelrazoTextView keyOneText;

  @NonNull
  private final MelrazoTextView keyFourText;

  @NonNull
  private final MelrazoTextView keySevenText;

  @NonNull
  private final MelrazoTextView keyTwoText;

  @NonNull
  private final MelrazoTextView keyFiveText;

  @NonNull
  private final MelrazoTextView keyEightText;

  @NonNull
  private final MelrazoTextView keyZeroText;
  // listeners
  @Nullable
  private final View.OnClickListener keySevenListener;
  @Nullable
  private final View.OnClickListener keyOneListener;
  @Nullable
  private final View.OnClickListener keyFourListener;
  @Nullable
  private final View.OnClickListener resetListener;
  @Nullable
  private final View.OnClickListener keyNineListener;
  @Nullable
  private final View.OnClickListener cancelListener;
  @Nullable
  private final View.OnClickListener backspaceListener;
  @Nullable
  private final View.OnClickListener keyThreeListener;
  @Nullable
  private final View.OnClickListener keySixListener;
  @Nullable
  private final View.OnClickListener keyEightListener;
  @Nullable
  private final View.OnClickListener keyZeroListener;
  @Nullable
  private final View.OnClickListener keyTwoListener;
  @Nullable
  private final View.OnClickListener keyFiveListener;

  /**
   * The 21 slots cover tagged views 0 to 13 and id-only views 14 to 20.
   */
  public PinKeypadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  private PinKeypadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 is resetLabel and slot 2 is tvPinCancelBtn. The remaining arguments fill the
    // superclass's view fields.
    super(bindingComponent, root, 0, (LinearLayout) bindings[16], (MelrazoTextView) bindings[1],
        (MelrazoTextView) bindings[2], (MelrazoTextView) bindings[14],
        (MelrazoTextView) bindings[15], (View) bindings[17], (View) bindings[18],
        (View) bindings[19], (View) bindings[20]);
    // Slots 3 to 9 hold keys 1, 4, 7, 2, 5, 8 and 0, slots 10 to 12 hold keys 3, 6 and 9, and slot
    // 13 holds the backspace icon, so slot order is not digit order.
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.keyThreeText = (MelrazoTextView) bindings[10];
    this.keyThreeText.setTag(null);
    this.keySixText = (MelrazoTextView) bindings[11];
    this.keySixText.setTag(null);
    this.keyNineText = (MelrazoTextView) bindings[12];
    this.keyNineText.setTag(null);
    this.backspaceIcon = (ImageView) bindings[13];
    this.backspaceIcon.setTag(null);
    this.keyOneText = (MelrazoTextView) bindings[3];
    this.keyOneText.setTag(null);
    this.keyFourText = (MelrazoTextView) bindings[4];
    this.keyFourText.setTag(null);
    this.keySevenText = (MelrazoTextView) bindings[5];
    this.keySevenText.setTag(null);
    this.keyTwoText = (MelrazoTextView) bindings[6];
    this.keyTwoText.setTag(null);
    this.keyFiveText = (MelrazoTextView) bindings[7];
    this.keyFiveText.setTag(null);
    this.keyEightText = (MelrazoTextView) bindings[8];
    this.keyEightText.setTag(null);
    this.keyZeroText = (MelrazoTextView) bindings[9];
    this.keyZeroText.setTag(null);
    this.resetLabel.setTag(null);
    this.tvPinCancelBtn.setTag(null);
    setRootTag(root);
    // listeners
    this.keySevenListener = new ClickListener(this, 5);
    // Listener ids differ from the digits they carry: id 3 is key 1, 4 is 4, 5 is 7, 6 is 2, 7 is
    // 5, 8 is 8, 9 is 0, 10 is 3, 11 is 6 and 12 is 9, while ids 1, 2 and 13 are reset, cancel and
    // backspace. Changing an id here means changing the matching branch in onItemClick too.
    this.keyOneListener = new ClickListener(this, 3);
    this.keyFourListener = new ClickListener(this, 4);
    this.resetListener = new ClickListener(this, 1);
    this.keyNineListener = new ClickListener(this, 12);
    this.cancelListener = new ClickListener(this, 2);
    this.backspaceListener = new ClickListener(this, 13);
    this.keyThreeListener = new ClickListener(this, 10);
    this.keySixListener = new ClickListener(this, 11);
    this.keyEightListener = new ClickListener(this, 8);
    this.keyZeroListener = new ClickListener(this, 9);
    this.keyTwoListener = new ClickListener(this, 6);
    this.keyFiveListener = new ClickListener(this, 7);
    // Runs last so the first pass finds every view and listener assigned; it replaces the all-ones
    // starting flags with the full-refresh bit 0x2.
    invalidateAll();
  }

  /**
   * Bit 0x2 is the only bit that executeBindings acts on.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  /**
   * After setViewModel this stays true until the next pass clears the flags, even though that pass
   * changes no view.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Only variable id 9 is taken as the model; any other id returns false and changes nothing.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (9 == variableId) {
      setViewModel((PinViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Raises bit 0x1 and requests a rebind, but executeBindings has no work for 0x1; the new model
   * takes effect because the handlers read mViewModel on each press.
   */
  @Override
  public void setViewModel(@Nullable PinViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  /**
   * No observable fields are tracked, so there is never a field change to act on.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared under the lock, so bits raised during the pass schedule
    // another pass.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Listeners are attached only on a full refresh; a model swap alone leaves them in place,
    // which is enough because each listener calls back into this binding, not into a model.
    if ((dirtyFlags & 0x2L) != 0) {

      this.keyThreeText.setOnClickListener(this.keyThreeListener);
      this.keySixText.setOnClickListener(this.keySixListener);
      this.keyNineText.setOnClickListener(this.keyNineListener);
      this.backspaceIcon.setOnClickListener(this.backspaceListener);
      this.keyOneText.setOnClickListener(this.keyOneListener);
      this.keyFourText.setOnClickListener(this.keyFourListener);
      this.keySevenText.setOnClickListener(this.keySevenListener);
      this.keyTwoText.setOnClickListener(this.keyTwoListener);
      this.keyFiveText.setOnClickListener(this.keyFiveListener);
      this.keyEightText.setOnClickListener(this.keyEightListener);
      this.keyZeroText.setOnClickListener(this.keyZeroListener);
      this.resetLabel.setOnClickListener(this.resetListener);
      this.tvPinCancelBtn.setOnClickListener(this.cancelListener);
    }
  }

  // Listener Stub Implementations
  @Override
  public final void onItemClick(int id, View view) {
    // Handler Functions
    // 1: reset
    if (id == 1) {
      // null checked variable mViewModel:resetPressed
      PinViewModel variablemViewModelNotNull = mViewModel;
      // Each branch reads mViewModel once into a local, so the check and the call use the same
      // object; when no model is set the press does nothing.
      boolean isVariablemViewModelNotNull = (variablemViewModelNotNull != null);
      if (isVariablemViewModelNotNull) {
        variablemViewModelNotNull.resetPressed();
      }
    }
    // 2: cancel
    else if (id == 2) {
      // null checked variable mViewModel:cancelPressed
      PinViewModel variablemViewModelNotNull = mViewModel;
      boolean isVariablemViewModelNotNull = (variablemViewModelNotNull != null);
      if (isVariablemViewModelNotNull) {
        variablemViewModelNotNull.cancelPressed();
      }
    }
    // 3: one
    else if (id == 3) {
      // null checked variable mViewModel:keyPressed
      PinViewModel variablemViewModelNotNull = mViewModel;
      boolean isVariablemViewModelNotNull = (variablemViewModelNotNull != null);
      if (isVariablemViewModelNotNull) {
        // For example, tapping keyOneText fires id 3, which reaches this branch and sends the
        // digit 1.
        variablemViewModelNotNull.keyPressed(1);
      }
    }
    // 4: four
    else if (id == 4) {
      // null checked variable mViewModel:keyPressed
      PinViewModel variablemViewModelNotNull = mViewModel;
      boolean isVariablemViewModelNotNull = (variablemViewModelNotNull != null);
      if (isVariablemViewModelNotNull) {
        variablemViewModelNotNull.keyPressed(4);
      }
    }
    // 5: seven
    else if (id == 5) {
      // null checked variable mViewModel:keyPressed
      PinViewModel variablemViewModelNotNull = mViewModel;
      boolean isVariablemViewModelNotNull = (variablemViewModelNotNull != null);
      if (isVariablemViewModelNotNull) {
        variablemViewModelNotNull.keyPressed(7);
      }
    }
    // 6: two
    else if (id == 6) {
      // null checked variable mViewModel:keyPressed
      PinViewModel variablemViewModelNotNull = mViewModel;
      boolean isVariablemViewModelNotNull = (variablemViewModelNotNull != null);
      if (isVariablemViewModelNotNull) {
        variablemViewModelNotNull.keyPressed(2);
      }
    }
    // 7: five
    else if (id == 7) {
      // null checked variable mViewModel:keyPressed
      PinViewModel variablemViewModelNotNull = mViewModel;
      boolean isVariablemViewModelNotNull = (variablemViewModelNotNull != null);
      if (isVariablemViewModelNotNull) {
        variablemViewModelNotNull.keyPressed(5);
      }
    }
    // 8: eight
    else if (id == 8) {
      // null checked variable mViewModel:keyPressed
      PinViewModel variablemViewModelNotNull = mViewModel;
      boolean isVariablemViewModelNotNull = (variablemViewModelNotNull != null);
      if (isVariablemViewModelNotNull) {
        variablemViewModelNotNull.keyPressed(8);
      }
    }
    // 9: zero
    else if (id == 9) {
      // null checked variable mViewModel:keyPressed
      PinViewModel variablemViewModelNotNull = mViewModel;
      boolean isVariablemViewModelNotNull = (variablemViewModelNotNull != null);
      if (isVariablemViewModelNotNull) {
        // Id 9 sends the digit 0, so take care not to confuse id numbers with digit values when
        // editing these branches.
        variablemViewModelNotNull.keyPressed(0);
      }
    }
    // 10: three
    else if (id == 10) {
      // null checked variable mViewModel:keyPressed
      PinViewModel variablemViewModelNotNull = mViewModel;
      boolean isVariablemViewModelNotNull = (variablemViewModelNotNull != null);
      if (isVariablemViewModelNotNull) {
        variablemViewModelNotNull.keyPressed(3);
      }
    }
    // 11: six
    else if (id == 11) {
      // null checked variable mViewModel:keyPressed
      PinViewModel variablemViewModelNotNull = mViewModel;
      boolean isVariablemViewModelNotNull = (variablemViewModelNotNull != null);
      if (isVariablemViewModelNotNull) {
        variablemViewModelNotNull.keyPressed(6);
      }
    }
    // 12: nine
    else if (id == 12) {
      // null checked variable mViewModel:keyPressed
      PinViewModel variablemViewModelNotNull = mViewModel;
      boolean isVariablemViewModelNotNull = (variablemViewModelNotNull != null);
      if (isVariablemViewModelNotNull) {
        variablemViewModelNotNull.keyPressed(9);
      }
    }
    // 13: backspace
    else if (id == 13) {
      // null checked variable mViewModel:backSpacePressed
      PinViewModel variablemViewModelNotNull = mViewModel;
      boolean isVariablemViewModelNotNull = (variablemViewModelNotNull != null);
      if (isVariablemViewModelNotNull) {
        // Backspace is id 13, the last branch; an id outside 1 to 13 matches no branch and is
        // ignored.
        variablemViewModelNotNull.backSpacePressed();
      }
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
  flag mapping end*/
}
