/*
 * Binds a title-and-note editor to an IncidentViewModel. The constructor maps five views and
 * creates four listeners that carry source ids 1 to 4 and route back to this class.
 * executeBindings copies the title and note from the model into the two inputs when either flag is
 * set. On the full-refresh flag it also attaches the two text watchers, which each pair a
 * textChanged callback with an inverse listener that writes back through setTitle or setNote. The
 * listeners also include the cancel click and a done click on tvMessageStudent.
 */
package com.melrazo.benjohnson.tootootandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class NoteEditBindingImpl extends NoteEditBinding implements com.melrazo.benjohnson.tootootandroid.listeners.TextChangeListener.TextChangeCallback, com.melrazo.benjohnson.tootootandroid.listeners.ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // sViewsWithIds is null, so mapBindings fills the five slots without any id-only lookups.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView cancelButton;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener noteInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // On a note edit, the current text is read as a String and written to the model with
        // setNote. If no model is set, the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.note
            //         is viewModel.setNote((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(noteInput);
            // localize variables for thread safety
            // viewModel
            com.melrazo.benjohnson.tootootandroid.incident.IncidentViewModel viewModel = mViewModel;
            // viewModel.setNote((java.lang.String) callbackArg_0)
            boolean viewModelJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModel.setNote(((java.lang.String) (callbackArg0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener titleInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same as the note listener, but it reads titleInput and calls setTitle.
        @Override
        public void onChange() {
            // Inverse of viewModel.title
            //         is viewModel.setTitle((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(titleInput);
            // localize variables for thread safety
            // viewModel
            com.melrazo.benjohnson.tootootandroid.incident.IncidentViewModel viewModel = mViewModel;
            // viewModel.setTitle((java.lang.String) callbackArg_0)
            boolean viewModelJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModel.setTitle(((java.lang.String) (callbackArg0)));
            }
        }
    };

    /**
     * All bits are set until the constructor's invalidateAll call narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public NoteEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root 0, cancel button 1, title input 2, note input 3, and message-student
        // view 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NoteEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass's argument order does not follow slot order: slot 3 is noteInput, slot 4
        // is tvMessageStudent, and slot 2 is titleInput.
        super(bindingComponent, root, 0
            , (com.melrazo.benjohnson.tootootandroid.view.MelrazoEditText) bindings[3]
            , (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[4]
            , (com.melrazo.benjohnson.tootootandroid.view.MelrazoEditText) bindings[2]
            );
        this.noteInput.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cancelButton = (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[1];
        this.cancelButton.setTag(null);
        this.tvMessageStudent.setTag(null);
        this.titleInput.setTag(null);
        setRootTag(root);
        // listeners
        noteTextWatcher = new com.melrazo.benjohnson.tootootandroid.listeners.TextChangeListener(this, 3);
        // Source ids 1 cancel, 2 title text, 3 note text and 4 done must match the cases in
        // handleTextChanged and onItemClick. All four exist before invalidateAll so that the first
        // pass can attach them.
        doneClickListener = new com.melrazo.benjohnson.tootootandroid.listeners.ClickListener(this, 4);
        cancelClickListener = new com.melrazo.benjohnson.tootootandroid.listeners.ClickListener(this, 1);
        titleTextWatcher = new com.melrazo.benjohnson.tootootandroid.listeners.TextChangeListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag that attaches watchers and click listeners. It is also
                // inside the 0x3 mask that refreshes both texts.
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
        // Variable id 9 is the view model. Any other id returns false.
        if (9 == variableId) {
            setViewModel((com.melrazo.benjohnson.tootootandroid.incident.IncidentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melrazo.benjohnson.tootootandroid.incident.IncidentViewModel ViewModel) {
        // Sets only flag 0x1, so the rebind rewrites both texts but keeps the listeners already
        // attached. Those listeners read mViewModel when they fire.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were registered with the superclass, so this is never asked to react.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        com.melrazo.benjohnson.tootootandroid.incident.IncidentViewModel viewModel = mViewModel;
        java.lang.String viewModelNote = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, both strings stay null and both inputs are cleared below.
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.note
                    viewModelNote = viewModel.getNote();
                }
        }
        // On the first pass the texts are written before the watchers are attached in the next
        // block, so the initial values do not call textChanged, setTitle or setNote. On later
        // passes the watchers are already in place.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteInput, viewModelNote);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleInput, viewModelTitle);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The note watcher carries both noteTextWatcher (id 3) and the note inverse listener,
            // so each edit reaches textChanged and setNote.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.noteInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)noteTextWatcher, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, noteInputandroidTextAttrChanged);
            this.cancelButton.setOnClickListener(cancelClickListener);
            // tvMessageStudent acts as the done control with id 4.
            this.tvMessageStudent.setOnClickListener(doneClickListener);
            // The title watcher pairs titleTextWatcher (id 2) with the title inverse listener, so
            // each edit reaches textChanged and setTitle.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.titleInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)titleTextWatcher, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, titleInputandroidTextAttrChanged);
        }
    }
    // callback impls
    @Override
    public final void handleTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // Ids 3 (note) and 2 (title) make the same textChanged call with only the new text, so
        // that call does not tell the model which input changed. Any other id does nothing.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.melrazo.benjohnson.tootootandroid.incident.IncidentViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.textChanged(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.melrazo.benjohnson.tootootandroid.incident.IncidentViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.textChanged(callbackArg_0);
                }
                break;
            }
        }
    }
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 4 is tvMessageStudent. The clicked view is passed on to onDoneClicked.
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.melrazo.benjohnson.tootootandroid.incident.IncidentViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onDoneClicked(callbackArg_0);
                }
                break;
            }
            // Id 1 is the cancel button. No case exists for ids 2 or 3, because those are text
            // listeners.
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.melrazo.benjohnson.tootootandroid.incident.IncidentViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCancelPressed();
                }
                break;
            }
        }
    }
    /**
     * Assigned once in the constructor. executeBindings attaches them only on the full-refresh
     * flag.
     */
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged noteTextWatcher;
    private final android.view.View.OnClickListener doneClickListener;
    private final android.view.View.OnClickListener cancelClickListener;
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged titleTextWatcher;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
