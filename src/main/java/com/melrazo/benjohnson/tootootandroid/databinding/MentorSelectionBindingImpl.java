/*
 * Wires the mentor-selection layout to a ResolveCaseViewModel. The constructor maps six views and
 * creates four listener objects that carry source ids 1 to 4. Each listener calls back into this
 * class, which routes by id to onCancelPressed, onSelectCategoryPressed, textChanged or
 * onDoneClicked. executeBindings attaches the listeners only on the full-refresh flag, and it
 * copies the model's note into noteInput whenever either flag is set. In the other direction, each
 * edit of noteInput goes through the inverse listener into setNote.
 */
package com.melrazo.benjohnson.tootootandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrazo.educationtwo.R;

public class MentorSelectionBindingImpl extends MentorSelectionBinding implements com.melrazo.benjohnson.tootootandroid.listeners.ClickListener.ClickCallback, com.melrazo.benjohnson.tootootandroid.listeners.TextChangeListener.TextChangeCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tv_selected_mentor is looked up at index 5 only to fill tvSelectedMentor. No
        // expression here writes to it.
        sViewsWithIds.put(R.id.tv_selected_mentor, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView cancelButton;
    @NonNull
    private final android.widget.LinearLayout categoryLayout;
    @NonNull
    private final com.melrazo.benjohnson.tootootandroid.view.MelrazoEditText noteInput;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener noteInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires when noteInput's text changes. It reads the current text as a String and writes it
        // to the model with setNote. If no model is set, the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.note
            //         is viewModel.setNote((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(noteInput);
            // localize variables for thread safety
            // viewModel
            com.melrazo.benjohnson.tootootandroid.resolvecase.ResolveCaseViewModel viewModel = mViewModel;
            // viewModel.setNote((java.lang.String) callbackArg_0)
            boolean viewModelJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModel.setNote(((java.lang.String) (callbackArg0)));
            }
        }
    };

    /**
     * All bits are set until the constructor's invalidateAll call narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public MentorSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root 0, cancel button 1, category layout 2, note input 3, reassign view 4,
        // and tv_selected_mentor 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MentorSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 becomes tvReassignUser and slot 5 becomes tvSelectedMentor in the superclass.
        super(bindingComponent, root, 0
            , (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[4]
            , (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[5]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cancelButton = (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[1];
        this.cancelButton.setTag(null);
        this.categoryLayout = (android.widget.LinearLayout) bindings[2];
        this.categoryLayout.setTag(null);
        this.noteInput = (com.melrazo.benjohnson.tootootandroid.view.MelrazoEditText) bindings[3];
        this.noteInput.setTag(null);
        // tvReassignUser was assigned by the superclass, so its tag is cleared here rather than in
        // a local assignment.
        this.tvReassignUser.setTag(null);
        setRootTag(root);
        // listeners
        cancelClickListener = new com.melrazo.benjohnson.tootootandroid.listeners.ClickListener(this, 1);
        // Source ids 1 cancel, 2 category, 3 note text and 4 done must match the cases in
        // onItemClick and handleTextChanged. All four are built before invalidateAll because the
        // first executeBindings pass attaches them to the views.
        categoryClickListener = new com.melrazo.benjohnson.tootootandroid.listeners.ClickListener(this, 2);
        noteTextWatcher = new com.melrazo.benjohnson.tootootandroid.listeners.TextChangeListener(this, 3);
        doneClickListener = new com.melrazo.benjohnson.tootootandroid.listeners.ClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag that attaches listeners. It is also inside the 0x3 mask
                // that refreshes the note text.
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
            setViewModel((com.melrazo.benjohnson.tootootandroid.resolvecase.ResolveCaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melrazo.benjohnson.tootootandroid.resolvecase.ResolveCaseViewModel ViewModel) {
        // Sets only flag 0x1, so the rebind refreshes the note text but does not reattach
        // listeners. The callbacks read mViewModel when they fire and so use the new model anyway.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given zero local fields, so no observable field is ever registered
        // and no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrazo.benjohnson.tootootandroid.resolvecase.ResolveCaseViewModel viewModel = mViewModel;
        java.lang.String viewModelNote = null;

        // A null view model leaves viewModelNote null, so the write below clears noteInput.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.note
                    viewModelNote = viewModel.getNote();
                }
        }
        // Only the invalidateAll pass reaches here. A later setViewModel does not attach the
        // listeners again.
        if ((dirtyFlags & 0x2L) != 0) {

            this.cancelButton.setOnClickListener(cancelClickListener);
            this.categoryLayout.setOnClickListener(categoryClickListener);
            // One adapter call carries both the on-text-changed listener and the inverse listener,
            // so one edit reaches textChanged and also setNote.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.noteInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)noteTextWatcher, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, noteInputandroidTextAttrChanged);
            this.tvReassignUser.setOnClickListener(doneClickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // On the first pass this runs after the watcher is attached. If the model's note
            // differs from the view's text, writing it can fire the watcher and echo the value
            // back through setNote.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteInput, viewModelNote);
        }
    }
    // callback impls
    @Override
    public final void handleTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // viewModel.textChanged(callbackArg_0)
        com.melrazo.benjohnson.tootootandroid.resolvecase.ResolveCaseViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked, because noteTextWatcher with id 3 is the only text listener
        // created here. The start, before and count arguments are dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.textChanged(callbackArg_0);
        }
    }
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1, 2 and 4 come from the click listeners built in the constructor. Any other id
        // falls through the switch and does nothing.
        switch(sourceId) {
            // Id 4 is tvReassignUser. The clicked view is passed on to onDoneClicked.
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.melrazo.benjohnson.tootootandroid.resolvecase.ResolveCaseViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onDoneClicked(callbackArg_0);
                }
                break;
            }
            // Id 1 is the cancel button.
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.melrazo.benjohnson.tootootandroid.resolvecase.ResolveCaseViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCancelPressed();
                }
                break;
            }
            // Id 2 is the whole category layout, so a tap anywhere on that layout counts.
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.melrazo.benjohnson.tootootandroid.resolvecase.ResolveCaseViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSelectCategoryPressed();
                }
                break;
            }
        }
    }
    /**
     * The constructor assigns these final fields after the super call. executeBindings reads them
     * only when flag 0x2 is set.
     */
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged noteTextWatcher;
    private final android.view.View.OnClickListener doneClickListener;
    private final android.view.View.OnClickListener cancelClickListener;
    private final android.view.View.OnClickListener categoryClickListener;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
