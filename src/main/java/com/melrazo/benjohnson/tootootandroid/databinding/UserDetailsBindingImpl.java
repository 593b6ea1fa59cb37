/*
 * Binds a user details layout to a UserDetailsViewModel with two-way text binding. executeBindings
 * writes getEmail() and getNumber() into two edit texts, and inverse binding listeners push each
 * user edit back through setEmail and setNumber. A done button (source id 2) and a logout image
 * (id 1) report clicks through ClickListener to onItemClick, which calls onDoneClicked or
 * logoutClicked. mapBindings fills eight view slots, 0 to 4 via binding tags and 5 to 7 via
 * viewsWithIds. Dirty bit 0x1 marks a new model and 0x2 a full rebind.
 */
package com.melrazo.benjohnson.tootootandroid.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrazo.benjohnson.tootootandroid.listeners.ClickListener;
import com.melrazo.benjohnson.tootootandroid.fragment.userdetails.UserDetailsViewModel;
import com.melrazo.benjohnson.tootootandroid.view.MelrazoEditText;
import com.melrazo.educationtwo.R;

public class UserDetailsBindingImpl extends UserDetailsBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * The two hint labels and the notification settings list go into slots 5, 6 and 7. The private
     * constructor hands those three up to UserDetailsBinding rather than keeping them itself.
     */
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    static {
        viewsWithIds.put(R.id.tv_email_hint, 5);
        viewsWithIds.put(R.id.tv_number_hint, 6);
        viewsWithIds.put(R.id.rv_notification_settings, 7);
    }
    // views
    private final RelativeLayout rootLayout;
    private final android.widget.ImageView logoutButton;
    private final MelrazoEditText emailEdit;
    private final MelrazoEditText numberEdit;
    private final com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView doneButton;
    // listeners
    private final android.view.View.OnClickListener doneClickListener;
    private final android.view.View.OnClickListener logoutClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener emailListener = new androidx.databinding.InverseBindingListener() {
        // Called on each change to emailEdit once executeBindings installs it as the watcher. It
        // reads the current text and calls setEmail, and it is ignored while no model is set.
        @Override
        public void onChange() {
            // Inverse of viewModel.email
            //         is viewModel.setEmail((java.lang.String) newValue)
            java.lang.String newValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailEdit);
            // The field is read on every change, so edits made after a model swap go to the new
            // model.
            UserDetailsViewModel userDetailsViewModel = UserDetailsBindingImpl.this.userDetailsViewModel;
            // userDetailsViewModel != null
            boolean userDetailsViewModelJavaLangObjectNull = false;

            userDetailsViewModelJavaLangObjectNull = (userDetailsViewModel) != (null);
            if (userDetailsViewModelJavaLangObjectNull) {
                userDetailsViewModel.setEmail(((java.lang.String) (newValue)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener numberListener = new androidx.databinding.InverseBindingListener() {
        // Mirrors the email listener for numberEdit and setNumber. Keeping the two listeners
        // separate means each edit text writes only its own property.
        @Override
        public void onChange() {
            // Inverse of viewModel.number
            //         is viewModel.setNumber((java.lang.String) newValue)
            java.lang.String newValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(numberEdit);
            UserDetailsViewModel userDetailsViewModel = UserDetailsBindingImpl.this.userDetailsViewModel;
            // userDetailsViewModel != null
            boolean userDetailsViewModelJavaLangObjectNull = false;

            userDetailsViewModelJavaLangObjectNull = (userDetailsViewModel) != (null);
            if (userDetailsViewModelJavaLangObjectNull) {
                userDetailsViewModel.setNumber(((java.lang.String) (newValue)));
            }
        }
    };
    // End Inverse Binding Event Handlers

    public UserDetailsBindingImpl(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // A size of 8 covers slots 0 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));

    }
    private UserDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the list (slot 7) and then the two hint texts (slots 5 and 6). Both
        // texts are MelrazoTextViews, so swapping 5 and 6 would still compile.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[5]
                , (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[6]
        );
        this.emailEdit = (com.melrazo.benjohnson.tootootandroid.view.MelrazoEditText) bindings[2];
        // The tags were needed only for mapBindings to locate slots 0 to 4, so each is cleared
        // once its reference is kept.
        this.emailEdit.setTag(null);
        this.logoutButton = (android.widget.ImageView) bindings[1];
        this.logoutButton.setTag(null);
        this.numberEdit = (com.melrazo.benjohnson.tootootandroid.view.MelrazoEditText) bindings[3];
        this.numberEdit.setTag(null);

        this.rootLayout = ((RelativeLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.doneButton = ((com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[4]);
        this.doneButton.setTag(null);

        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        this.doneClickListener = new com.melrazo.benjohnson.tootootandroid.listeners.ClickListener(this, 2);
        this.logoutClickListener = new com.melrazo.benjohnson.tootootandroid.listeners.ClickListener(this, 1);
        // Called last so the listener fields exist before the first executeBindings reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 remains, replacing the all-ones start. executeBindings treats it as a
                // full rebind, so listeners, watchers and text are all set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the only variable id handled, the same one notified in setViewModel; other ids
        // return false.
        if (9 == variableId) {
            setViewModel((com.melrazo.benjohnson.tootootandroid.fragment.userdetails.UserDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melrazo.benjohnson.tootootandroid.fragment.userdetails.UserDetailsViewModel ViewModel) {
        this.userDetailsViewModel = ViewModel;
        synchronized(this) {
            // The OR keeps a pending 0x2, so right after construction the flags become 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means changes that arrive mid-bind set new bits
            // and are bound in a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEmailGet = null;
        com.melrazo.benjohnson.tootootandroid.fragment.userdetails.UserDetailsViewModel viewModel = userDetailsViewModel;
        java.lang.String viewModelNumberGet = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Both values are read under one null check, so with a null model both edit texts
                // receive null text.
                if (viewModel != null) {
                    // read viewModel.email
                    viewModelEmailGet = viewModel.getEmail();
                    // read viewModel.number
                    viewModelNumberGet = viewModel.getNumber();
                }
        }
        // Watchers and click listeners are installed only on a full rebind. Each reads the model
        // field when it fires, so a new model needs no reattachment.
        if ((dirtyFlags & 0x2L) != 0) {

            this.doneButton.setOnClickListener(doneClickListener);
            this.logoutButton.setOnClickListener(logoutClickListener);

            // Every watcher callback except the inverse listener is null, so the watcher's only
            // job is pushing edits to the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailEdit
                    , (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
                    , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
                    , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null,
                    (androidx.databinding.InverseBindingListener) emailListener);

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.numberEdit
                    , (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
                    , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
                    , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                    , (androidx.databinding.InverseBindingListener) numberListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailEdit, viewModelEmailGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberEdit, viewModelNumberGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the model field at click time. Source id 2 calls onDoneClicked and 1 calls
        // logoutClicked; any other id does nothing, and neither handler runs while no model is
        // set.
        com.melrazo.benjohnson.tootootandroid.fragment.userdetails.UserDetailsViewModel viewModel = userDetailsViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        switch(sourceId) {
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onDoneClicked();
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.logoutClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
