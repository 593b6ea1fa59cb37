/*
 * Wires a twelve-button login keypad to a LoginViewModel. Each clickable view gets a ClickListener
 * carrying a callback id, and onItemClick maps that id to forgotPressed, keyPressed with a digit,
 * or backSpacePressed. No view displays model data, so executeBindings only attaches listeners.
 * setViewModel stores the model and requests a rebind that changes no view. Clicks read mViewModel
 * at the moment they happen, so a newly set model takes effect at once, and every key is ignored
 * while it is null. Dirty-flag bits are read and cleared under a lock on this binding.
 */
package com.melrazo.benjohnson.tootootandroid.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrazo.educationtwo.R;

public class LoginKeypadBindingImpl extends LoginKeypadBinding implements com.melrazo.benjohnson.tootootandroid.listeners.ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Six id-only views take slots 13 to 18; the root and the twelve clickable views use slots
        // 0 to 12, found through their layout tags.
        sViewsWithIds.put(R.id.rl_login_root, 13);
        sViewsWithIds.put(R.id.ll_keys, 14);
        sViewsWithIds.put(R.id.view_key1, 15);
        sViewsWithIds.put(R.id.view_key2, 16);
        sViewsWithIds.put(R.id.view_key3, 17);
        sViewsWithIds.put(R.id.view_key4, 18);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    private final com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView mboundView1;
    private final com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView mboundView10;
    private final com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView mboundView11;
    private final android.widget.ImageView mboundView12;
    private final com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView mboundView2;
    private final com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView mboundView3;
    private final com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView mboundView4;
    private final com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView mboundView5;
    private final com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView mboundView6;
    private final com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView mboundView7;
    private final com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView mboundView8;
    private final com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView mboundView9;
    /**
     * There are twelve click callbacks, each named after the callback id it carries and attached
     * to the mboundView with the same number.
     */
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback12;


    /**
     * Bit 0x1 means the model was replaced; bit 0x2 means listeners must be attached.
     */
    private long mDirtyFlags = -1L;

    public LoginKeypadBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nineteen slots, 0 to 18, to cover the highest index used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private LoginKeypadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives keysLayout from slot 14, rootLayout from 13, and viewKey1 to
        // viewKey4 from 15 to 18, in that argument order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[18]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Layout tags only mark views for mapBindings; they are cleared here, and setRootTag then
        // stores this binding on root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.melrazo.benjohnson.tootootandroid.listeners.ClickListener(this, 5);
        mCallback3 = new com.melrazo.benjohnson.tootootandroid.listeners.ClickListener(this, 3);
        mCallback4 = new com.melrazo.benjohnson.tootootandroid.listeners.ClickListener(this, 4);
        mCallback1 = new com.melrazo.benjohnson.tootootandroid.listeners.ClickListener(this, 1);
        mCallback12 = new com.melrazo.benjohnson.tootootandroid.listeners.ClickListener(this, 12);
        mCallback2 = new com.melrazo.benjohnson.tootootandroid.listeners.ClickListener(this, 2);
        mCallback10 = new com.melrazo.benjohnson.tootootandroid.listeners.ClickListener(this, 10);
        mCallback11 = new com.melrazo.benjohnson.tootootandroid.listeners.ClickListener(this, 11);
        mCallback8 = new com.melrazo.benjohnson.tootootandroid.listeners.ClickListener(this, 8);
        mCallback9 = new com.melrazo.benjohnson.tootootandroid.listeners.ClickListener(this, 9);
        mCallback6 = new com.melrazo.benjohnson.tootootandroid.listeners.ClickListener(this, 6);
        mCallback7 = new com.melrazo.benjohnson.tootootandroid.listeners.ClickListener(this, 7);
        // This must run after all twelve callbacks exist, because the rebind it schedules attaches
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces rather than ORs the flags, which is enough here because only the
                // 0x2 bit causes any work.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit remains, including a lone 0x1 that executeBindings will
            // clear without touching a view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is handled; any other id returns false.
        if (9 == variableId) {
            setViewModel((com.melrazo.benjohnson.tootootandroid.activity.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.melrazo.benjohnson.tootootandroid.activity.login.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers that variable 9 changed and schedules executeBindings, which finds
        // only bit 0x1 and does nothing visible.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count given to the superclass is 0, so no field is ever observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets a setViewModel during binding leave its bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll the flags are 0x2 and all twelve listeners are attached; a
        // later setViewModel leaves only 0x1, so this block is skipped and the existing listeners
        // keep working.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView10.setOnClickListener(mCallback10);
            this.mboundView11.setOnClickListener(mCallback11);
            // mboundView12 is the only ImageView among the clickable views, and it carries the
            // backspace callback.
            this.mboundView12.setOnClickListener(mCallback12);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
            this.mboundView5.setOnClickListener(mCallback5);
            this.mboundView6.setOnClickListener(mCallback6);
            this.mboundView7.setOnClickListener(mCallback7);
            this.mboundView8.setOnClickListener(mCallback8);
            this.mboundView9.setOnClickListener(mCallback9);
        }
    }
    @Override
    public final void onItemClick(int callbackId, android.view.View callbackArg_0) {
        // The callback id is not the digit: ids 2 to 11 send 1, 4, 7, 2, 5, 8, 0, 3, 6 and 9,
        // while id 1 is forgot and id 12 is backspace.
        switch(callbackId) {
            case 1: {
                // viewModel
                com.melrazo.benjohnson.tootootandroid.activity.login.LoginViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Callback 1 comes from mboundView1.
                    viewModel.forgotPressed();
                }
                break;
            }
            case 2: {
                // viewModel
                com.melrazo.benjohnson.tootootandroid.activity.login.LoginViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Callback 2 comes from mboundView2 and enters digit 1.
                    viewModel.keyPressed(1);
                }
                break;
            }
            case 3: {
                // viewModel
                com.melrazo.benjohnson.tootootandroid.activity.login.LoginViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Callback 3 comes from mboundView3 and enters digit 4.
                    viewModel.keyPressed(4);
                }
                break;
            }
            case 4: {
                // viewModel
                com.melrazo.benjohnson.tootootandroid.activity.login.LoginViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Callback 4 comes from mboundView4 and enters digit 7.
                    viewModel.keyPressed(7);
                }
                break;
            }
            case 5: {
                // viewModel
                com.melrazo.benjohnson.tootootandroid.activity.login.LoginViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Callback 5 comes from mboundView5 and enters digit 2.
                    viewModel.keyPressed(2);
                }
                break;
            }
            case 6: {
                // viewModel
                com.melrazo.benjohnson.tootootandroid.activity.login.LoginViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Callback 6 comes from mboundView6 and enters digit 5.
                    viewModel.keyPressed(5);
                }
                break;
            }
            case 7: {
                // viewModel
                com.melrazo.benjohnson.tootootandroid.activity.login.LoginViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Callback 7 comes from mboundView7 and enters digit 8.
                    viewModel.keyPressed(8);
                }
                break;
            }
            case 8: {
                // viewModel
                com.melrazo.benjohnson.tootootandroid.activity.login.LoginViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Callback 8 comes from mboundView8 and enters digit 0.
                    viewModel.keyPressed(0);
                }
                break;
            }
            case 9: {
                // viewModel
                com.melrazo.benjohnson.tootootandroid.activity.login.LoginViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Callback 9 comes from mboundView9 and enters digit 3.
                    viewModel.keyPressed(3);
                }
                break;
            }
            case 10: {
                // viewModel
                com.melrazo.benjohnson.tootootandroid.activity.login.LoginViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Callback 10 comes from mboundView10 and enters digit 6.
                    viewModel.keyPressed(6);
                }
                break;
            }
            case 11: {
                // viewModel
                com.melrazo.benjohnson.tootootandroid.activity.login.LoginViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Callback 11 comes from mboundView11 and enters digit 9.
                    viewModel.keyPressed(9);
                }
                break;
            }
            case 12: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.melrazo.benjohnson.tootootandroid.activity.login.LoginViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Callback 12 comes from the mboundView12 image and removes an entry rather
                    // than adding a digit.
                    viewModel.backSpacePressed();
                }
                break;
            }
        }
    }
}
