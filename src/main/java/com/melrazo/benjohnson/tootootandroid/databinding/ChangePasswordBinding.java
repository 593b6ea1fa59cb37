/*
 * Binds a password-change form to a ChangePasswordViewModel in both directions. The three edit
 * fields show the old password, the new password and its confirmation, and every edit is written
 * back into the view model; the cancel and done views forward clicks to it. Change notices set
 * bits in mDirtyFlags, requestRebind schedules executeBindings, and executeBindings clears the
 * bits and refreshes only the fields whose bits were set. The password and confirmation come from
 * MutableLiveData that the binding observes. The old password is a plain getter, read only when
 * the view model is set or everything is rebound.
 */
package com.melrazo.benjohnson.tootootandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrazo.benjohnson.tootootandroid.listeners.ClickListener;
import com.melrazo.benjohnson.tootootandroid.changepassword.ChangePasswordViewModel;

public class ChangePasswordBinding extends TitleTextBinding implements ClickListener.ClickCallback {

    /**
     * Both lookup tables are null: the layout includes nothing and no view is mapped by id, so
     * mapBindings fills all six slots from the views the layout marks for binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Slot 1; its clicks reach onItemClick with source id 1 and go to onCancelPressed.
     */
    @NonNull
    private final com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView cancelButton;
    /**
     * Slot 2, two-way bound to the old password through getOldPassword and setOldPassword.
     */
    @NonNull
    private final com.melrazo.benjohnson.tootootandroid.view.MelrazoEditText mboundView2;
    /**
     * Slot 3, two-way bound to the value held in the password LiveData.
     */
    @NonNull
    private final com.melrazo.benjohnson.tootootandroid.view.MelrazoEditText mboundView3;
    /**
     * Slot 4, two-way bound to the value held in the confirm LiveData.
     */
    @NonNull
    private final com.melrazo.benjohnson.tootootandroid.view.MelrazoEditText mboundView4;
    // callbacks
    private final android.view.View.OnClickListener mCallback9;
    /**
     * With mCallback9 these route clicks into onItemClick: mCallback9 carries source id 1 for the
     * cancel view, this one carries id 2 for the done view.
     */
    private final android.view.View.OnClickListener mCallback10;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called by the old-password field's text watcher on each edit, once a full rebind has
        // attached it; with no view model set the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.getOldPassword()
            //         is viewModel.setOldPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // viewModel
            ChangePasswordViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setOldPassword(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Same write-back for the new-password field, but into the password MutableLiveData; if
     * getPassword returns null the edit is lost.
     */
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getPassword().getValue()
            //         is viewModel.getPassword().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel
            ChangePasswordViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.password
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPassword = viewModel.getPassword();

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    // setValue must be called on the main thread; once observed, the change comes
                    // back as a password change and rebinds this same field, where the adapter's
                    // setText sees identical text and leaves it alone.
                    viewModelPassword.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Mirror of the password handler, for the confirmation field and the confirm LiveData.
     */
    private androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getConfirm().getValue()
            //         is viewModel.getConfirm().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // viewModel.confirm
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelConfirm = null;
            // viewModel.confirm != null
            boolean viewModelConfirmJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            ChangePasswordViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelConfirm = viewModel.getConfirm();

                viewModelConfirmJavaLangObjectNull = (viewModelConfirm) != (null);
                if (viewModelConfirmJavaLangObjectNull) {




                    viewModelConfirm.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    /**
     * Six slots: 0 is the root, 1 to 4 are the cancel view and the three edit fields, and 5 is the
     * done view handed to the base class.
     */
    public ChangePasswordBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ChangePasswordBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observer slots 0 and 1, which executeBindings and
        // onFieldChange use for the confirm and password LiveData.
        super(bindingComponent, root, 2
            , (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the marker tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.cancelButton = (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[1];
        this.cancelButton.setTag(null);
        this.mboundView2 = (com.melrazo.benjohnson.tootootandroid.view.MelrazoEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.melrazo.benjohnson.tootootandroid.view.MelrazoEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.melrazo.benjohnson.tootootandroid.view.MelrazoEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.tvDone.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback9 = new ClickListener(this, 1);
        mCallback10 = new ClickListener(this, 2);
        // Last step of construction: it replaces the all-ones starting value of mDirtyFlags with
        // the full-rebind flag alone. Because every mask includes 0x8, the first pass then
        // attaches the listeners and reads every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 lies inside every mask in executeBindings
                // (0xd, 0xc, 0xe), so any narrower pending bit is still covered.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any unprocessed bit counts, including the full-rebind bit set during construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 9 is applied; any other id leaves the binding unchanged and returns
        // false, so the caller can tell it was not used.
        boolean variableSet = true;
        // 9 is the id of the viewModel variable
        if (9 == variableId) {
            setViewModel((ChangePasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ChangePasswordViewModel ViewModel) {
        // The field is declared in TitleTextBinding; storing it before raising the flag means the
        // next executeBindings reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // This bit alone re-reads all three values, since each of the masks 0xd, 0xc and 0xe
            // contains 0x4.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the slots given to updateLiveDataRegistration: 0 for confirm, 1 for
        // password; any other id reports no change.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelConfirm((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        case 1 :
            return onChangeViewModelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole observed object changed
    private boolean onChangeViewModelConfirm(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelConfirm, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // 0xd is the only mask that contains 0x1, so the next pass re-reads just the
                    // confirm value.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPassword, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Only mask 0xe contains 0x2, so just the new-password field is refreshed.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change that arrives while views are
        // being set raises fresh bits and a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelConfirmGetValue = null;
        java.lang.String viewModelOldPassword = null;
        java.lang.String viewModelPasswordGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelConfirm = null;
        ChangePasswordViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;

        // 0xf is the union of all four flags; any value whose branch is skipped stays null and is
        // not written to a view.
        if ((dirtyFlags & 0xfL) != 0) {

            // Example: a confirm-only change leaves dirtyFlags at 0x1. 0x1 & 0xd is nonzero, while
            // 0x1 & 0xc and 0x1 & 0xe are zero, so only confirm is read and only mboundView4 is
            // set.
            if ((dirtyFlags & 0xdL) != 0) {

                // read viewModel.confirm
                viewModelConfirm = ((viewModel != null) ? viewModel.getConfirm() : null);
                // Registering on every pass moves the observer to whichever LiveData the current
                // model returns, and a null one leaves slot 0 unobserved. LiveData notices arrive
                // only once a lifecycle owner is set on the binding.
                updateLiveDataRegistration(0, viewModelConfirm);
                // read viewModel.confirm.getValue()
                viewModelConfirmGetValue = ((viewModelConfirm != null) ? viewModelConfirm.getValue() : null);
            }
            // The old password has no observer, so it is read only on a model change or a full
            // rebind.
            if ((dirtyFlags & 0xcL) != 0) {

                // read viewModel.oldPassword
                viewModelOldPassword = ((viewModel != null) ? viewModel.getOldPassword() : null);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                // read viewModel.password
                viewModelPassword = ((viewModel != null) ? viewModel.getPassword() : null);
                // Same registration for slot 1 with the password LiveData.
                updateLiveDataRegistration(1, viewModelPassword);
                // read viewModel.password.getValue()
                viewModelPasswordGetValue = ((viewModelPassword != null) ? viewModelPassword.getValue() : null);
            }
        }
        // Listeners and text watchers are attached only in a full rebind, which invalidateAll
        // requests, including the one at the end of the constructor.
        if ((dirtyFlags & 0x8L) != 0) {

            this.cancelButton.setOnClickListener(mCallback9);
            // Only the inverse listener is supplied, so edits flow back to the model with no
            // before, on or after callbacks.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            this.tvDone.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The adapter's setText skips the update when the text is unchanged, which keeps the
            // inverse listener's write-back from looping.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelOldPassword);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelPasswordGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelConfirmGetValue);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids come from the ClickListener instances built in the constructor: 1 for cancel
        // and 2 for done; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                ChangePasswordViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // mViewModel is copied to a local first, so the null check and the call use
                    // the same instance.
                    viewModel.onCancelPressed();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                ChangePasswordViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // The clicked view is passed on to onDoneClicked.
                    viewModel.onDoneClicked(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.confirm
        flag 1 (0x2L): viewModel.password
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): full rebind
    */
}
