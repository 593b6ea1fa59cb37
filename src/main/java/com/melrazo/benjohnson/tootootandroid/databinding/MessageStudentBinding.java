/*
 * Binds a message form to a MessageStudentViewModel. The cancel view, the select-student row, the
 * severity row and the done view send taps to the model, and the note field is bound in both
 * directions. Click listeners share onItemClick, which picks the action by source id. The note's
 * text watcher feeds both textChanged, through handleTextChanged, and setNote, through the inverse
 * listener. The note is a plain getter, so its text is refreshed only when the model is set or
 * everything is rebound; the mentor and severity text views are only located here.
 */
package com.melrazo.benjohnson.tootootandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrazo.benjohnson.tootootandroid.listeners.ClickListener;
import com.melrazo.benjohnson.tootootandroid.listeners.TextChangeListener;
import com.melrazo.benjohnson.tootootandroid.fragment.messageStudent.MessageStudentViewModel;
import com.melrazo.educationtwo.R;

public class MessageStudentBinding extends MessageStudentBindingBase implements ClickListener.ClickCallback, TextChangeListener.TextChangeCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 6 and 7 are found by id; slots 0 to 5 come from the views the layout marks for
        // binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_selected_mentor, 6);
        sViewsWithIds.put(R.id.tv_severity, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView cancelButton;
    @NonNull
    private final android.widget.LinearLayout selectStudentLayout;
    @NonNull
    private final android.widget.LinearLayout severityLayout;
    /**
     * Slot 4, the note field: its text is shown from getNote and written back through setNote.
     */
    @NonNull
    private final com.melrazo.benjohnson.tootootandroid.view.MelrazoEditText mboundView4;
    // callbacks
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Source id 3, attached to severityLayout; mCallback2 above carries id 2 for
     * selectStudentLayout.
     */
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Source id 4 reaches handleTextChanged, not the click switch.
     */
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback4;
    /**
     * Source id 5, attached to tvMessageStudent and routed to onDoneClicked with the clicked view.
     */
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Source id 1, attached to cancelButton and routed to onCancelPressed.
     */
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called by the note field's watcher on each edit; with no model set the text is not
        // stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.getNote()
            //         is viewModel.setNote((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // viewModel
            MessageStudentViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // Each edit therefore reaches the model twice: here as a String, and in
                // handleTextChanged as the raw CharSequence.
                viewModel.setNote(((java.lang.String) callbackArg_0));
            }
        }
    };

    public MessageStudentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MessageStudentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order matches the base constructor: slot 5 is tvMessageStudent, 6 the selected mentor,
        // 7 the severity.
        super(bindingComponent, root, 0
            , (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[5]
            , (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[6]
            , (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.cancelButton = (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[1];
        this.cancelButton.setTag(null);
        this.selectStudentLayout = (android.widget.LinearLayout) bindings[2];
        this.selectStudentLayout.setTag(null);
        this.severityLayout = (android.widget.LinearLayout) bindings[3];
        this.severityLayout.setTag(null);
        this.mboundView4 = (com.melrazo.benjohnson.tootootandroid.view.MelrazoEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.tvMessageStudent.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickListener(this, 3);
        // Creation order does not matter, because each listener carries its own source id, which
        // selects a branch in onItemClick or reaches handleTextChanged.
        mCallback4 = new TextChangeListener(this, 4);
        mCallback2 = new ClickListener(this, 2);
        mCallback5 = new ClickListener(this, 5);
        mCallback1 = new ClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with the full-rebind bit, so the
        // first pass attaches all five listeners and reads the note.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 lies inside the 0x3 mask, so a pending
                // model bit is still covered.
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
        // Only variable id 9 is applied; any other id returns false and changes nothing.
        boolean variableSet = true;
        // 9 is the id of the viewModel variable
        if (9 == variableId) {
            setViewModel((MessageStudentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MessageStudentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is caught only by the 0x3 mask, so setting the model re-reads and re-sets the
            // note text and nothing else.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0 and nothing is registered, so no field change can arrive.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change made during the pass raises
            // new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MessageStudentViewModel viewModel = mViewModel;
        java.lang.String viewModelNote = null;
        // Example: after setViewModel alone, dirtyFlags is 0x1. 0x1 & 0x3 is nonzero, so the note
        // is read and set, while 0x1 & 0x2 is zero, so the listeners are not reattached.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null model the note stays null, and the field is given null text, which a
            // TextView shows as empty.
            if (viewModel != null) {
                // read viewModel.getNote()
                viewModelNote = viewModel.getNote();
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.cancelButton.setOnClickListener(mCallback1);
            this.selectStudentLayout.setOnClickListener(mCallback2);
            this.severityLayout.setOnClickListener(mCallback3);
            // The on-change callback and the inverse listener share one watcher, so one edit
            // drives both textChanged and setNote.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallback4, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            this.tvMessageStudent.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The adapter skips setText when the text already matches, so the write-back through
            // setNote does not loop through the watcher.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelNote);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // There is no case 4; note edits arrive through handleTextChanged.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                MessageStudentViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The model is copied to a local so the check and the call use one instance; a tap
                // with no model does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCancelPressed();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                MessageStudentViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSelectStudentPressed();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                MessageStudentViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.selectSeverityPressed();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                MessageStudentViewModel viewModel = mViewModel;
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
    // callback impls
    @Override
    public final void handleTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        MessageStudentViewModel viewModel = mViewModel;


        // sourceId and the three int arguments (start, before and count of the change) are
        // ignored; only the text reaches textChanged.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.textChanged(((java.lang.CharSequence) (callbackArg_0)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): full rebind
    */
}
