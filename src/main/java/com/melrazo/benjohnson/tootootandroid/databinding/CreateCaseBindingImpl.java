/*
 * Binds the create-case screen to a CreateCaseViewModel. The constructor maps the layout's views
 * into slots, builds three click listeners and marks the binding for a full refresh.
 * executeBindings later pushes the model's message and attachment flag into the views.
 * invalidateAll and setViewModel set dirty bits in mDirtyFlags under the object lock and
 * executeBindings consumes them, so a setter only schedules work. Clicks go to onItemClick, which
 * routes them by id to the model, and edits to the message field flow back to the model through
 * textWatcher, so the message is bound both ways.
 */
package com.melrazo.benjohnson.tootootandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrazo.educationtwo.R;

public class CreateCaseBindingImpl extends CreateCaseBinding implements com.melrazo.benjohnson.tootootandroid.listeners.ClickListener.ClickCallback {

    /**
     * There are no included layouts, so mapBindings has no sub-layouts to merge.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding expressions get the fixed slots 5 and 6, after the tagged
     * slots 0 to 4; the count of 7 passed to mapBindings covers slots 0 through 6.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_new_case_head, 5);
        sViewsWithIds.put(R.id.view_case_head_margin, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout3;
    @NonNull
    private final com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView titleText;
    @NonNull
    private final com.melrazo.benjohnson.tootootandroid.view.MelrazoEditText messageEdit;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener sendListener;
    @Nullable
    private final android.view.View.OnClickListener closeListener;
    @Nullable
    private final android.view.View.OnClickListener attachListener;

    public CreateCaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 3 to 6 go to the superclass fields and slots 0 to 2 become the private views below, so
     * each index must agree with sViewsWithIds and with the slot count of 7.
     */
    private CreateCaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.melrazo.benjohnson.tootootandroid.view.CircularImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[4]
            , (android.view.View) bindings[6]
            );
        // ivCaseAttachment comes from slot 3 through the superclass and acts as the attach button.
        this.ivCaseAttachment.setTag(null);
        // Each setTag(null) clears the tag the view carried once the view is held in its slot.
        this.rootLayout3 = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout3.setTag(null);
        this.titleText = (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[1];
        this.titleText.setTag(null);
        this.messageEdit = (com.melrazo.benjohnson.tootootandroid.view.MelrazoEditText) bindings[2];
        this.messageEdit.setTag(null);
        this.headerText.setTag(null);
        setRootTag(root);
        // listeners
        this.sendListener = new com.melrazo.benjohnson.tootootandroid.listeners.ClickListener(this, 3);
        // Together with sendListener above, the ids 3, 1 and 2 match the send, close and attach
        // branches in onItemClick.
        this.closeListener = new com.melrazo.benjohnson.tootootandroid.listeners.ClickListener(this, 1);
        this.attachListener = new com.melrazo.benjohnson.tootootandroid.listeners.ClickListener(this, 2);
        // Runs last so the first binding pass finds every view and listener already assigned; it
        // replaces the all-ones starting value of mDirtyFlags with the single full-refresh bit.
        invalidateAll();
    }

    /**
     * Sets only bit 0x2, which executeBindings treats as a full refresh: the 0x2 test attaches the
     * listeners and the 0x3 mask rereads the model.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Stays true while any dirty bit has not yet been consumed by executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 9 is accepted, as the view model; any other id leaves the binding unchanged
     * and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((com.melrazo.benjohnson.tootootandroid.fragment.createcase.CreateCaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before raising bit 0x1, then notifies observers of property 9 and requests
     * a rebind; the views change on the next executeBindings, not here, and a null model is
     * accepted.
     */
    @Override
    public void setViewModel(@Nullable com.melrazo.benjohnson.tootootandroid.fragment.createcase.CreateCaseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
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
        // Copies and clears the flags in one locked step, so a setter that runs during this pass
        // sets fresh bits and schedules another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrazo.benjohnson.tootootandroid.fragment.createcase.CreateCaseViewModel createCaseViewModel = this.mViewModel;
        java.lang.String message = null;
        int isAttachmentsDisabledBindingBooleanGoneVisible = 0;
        boolean isAttachmentsDisabled = false;

        // Runs on a model change (0x1) or a full refresh (0x2). With a null model, message stays
        // null and isAttachmentsDisabled stays false, so the attach icon is made VISIBLE and the
        // message text is cleared.
        if ((dirtyFlags & 0x3L) != 0) {



                if (createCaseViewModel != null) {
                    // read createCaseViewModel.message
                    message = createCaseViewModel.getMessage();
                    // read createCaseViewModel.disableAttachments
                    isAttachmentsDisabled = createCaseViewModel.getDisableAttachments();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(isAttachmentsDisabled) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read isAttachmentsDisabled ? View.GONE : View.VISIBLE
                isAttachmentsDisabledBindingBooleanGoneVisible = ((isAttachmentsDisabled) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Listeners and the watcher are wired only on a full refresh, not on every model swap,
        // because the handlers read mViewModel when they fire.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivCaseAttachment.setOnClickListener(this.attachListener);
            this.titleText.setOnClickListener(this.closeListener);
            // From here on, each text change in messageEdit calls textWatcher.onChange, which
            // writes the text back to the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.messageEdit, null, null, null, textWatcher);
            this.headerText.setOnClickListener(this.sendListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivCaseAttachment.setVisibility(isAttachmentsDisabledBindingBooleanGoneVisible);
            // The adapter leaves the view alone when its text already matches, so writing back a
            // value the user just typed neither resets the field nor loops through textWatcher
            // again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageEdit, message);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int id, android.view.View view) {
        // Handler Functions
        // 1: close
        if (id == 1) {
            // Each branch copies mViewModel into a local first, so the null check and the call see
            // the same object; when no model is set the click is ignored.
            com.melrazo.benjohnson.tootootandroid.fragment.createcase.CreateCaseViewModel masterCreateCaseViewModel = mViewModel;
            // null checked variable masterCreateCaseViewModel:onCloseClicked
            boolean variablecreateCaseViewModelNotNull = (masterCreateCaseViewModel != null);
            if (variablecreateCaseViewModelNotNull) {
                // Invoke masterCreateCaseViewModel.onCloseClicked
                masterCreateCaseViewModel.onCloseClicked();
            }
        }
        // 2: attach
        else if (id == 2) {
            com.melrazo.benjohnson.tootootandroid.fragment.createcase.CreateCaseViewModel masterCreateCaseViewModel = mViewModel;
            // null checked variable masterCreateCaseViewModel:uploadAttatchmentClicked
            boolean variablecreateCaseViewModelNotNull = (masterCreateCaseViewModel != null);
            if (variablecreateCaseViewModelNotNull) {
                // Invoke masterCreateCaseViewModel.uploadAttatchmentClicked
                masterCreateCaseViewModel.uploadAttatchmentClicked();
            }
        }
        // 3: send
        else if (id == 3) {
            com.melrazo.benjohnson.tootootandroid.fragment.createcase.CreateCaseViewModel masterCreateCaseViewModel = mViewModel;
            // null checked variable masterCreateCaseViewModel:sendNewCase
            boolean variablecreateCaseViewModelNotNull = (masterCreateCaseViewModel != null);
            if (variablecreateCaseViewModelNotNull) {
                // Invoke masterCreateCaseViewModel.sendNewCase
                masterCreateCaseViewModel.sendNewCase();
            }
        }
    }
    /**
     * This is the reverse half of the message binding: it reads messageEdit's current text and
     * passes it to setMessage on the model held at that moment, and if no model is set the edit is
     * not passed on.
     */
    private androidx.databinding.InverseBindingListener textWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.message
            //         is viewModel.setMessage((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(messageEdit);
            // localize variables for thread safety
            // viewModel
            com.melrazo.benjohnson.tootootandroid.fragment.createcase.CreateCaseViewModel createCaseViewModel = mViewModel;
            // viewModel != null
            boolean createCaseViewModelJavaLangObjectNull = false;



            createCaseViewModelJavaLangObjectNull = (createCaseViewModel) != (null);
            if (createCaseViewModelJavaLangObjectNull) {




                createCaseViewModel.setMessage(((java.lang.String) callbackArg0));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.disableAttachments ? View.GONE : View.VISIBLE
        flag 3 (0x8L): viewModel.disableAttachments ? View.GONE : View.VISIBLE
    flag mapping end*/
}
