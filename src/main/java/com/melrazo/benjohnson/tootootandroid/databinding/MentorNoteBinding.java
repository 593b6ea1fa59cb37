/*
 * Binds a note-entry layout to an AssignMentorViewModel. The note edit text shows getNote(), and
 * an inverse binding listener sends each user edit back through setNote. Three ClickListeners with
 * source ids 1 to 3 funnel clicks into onItemClick, which calls the matching view model handler.
 * The public constructor locates the views once with mapBindings, and the private one picks them
 * from the resulting array by slot. Dirty bit 0x1 marks a new view model and 0x2 a full rebind,
 * and executeBindings consumes both under the object lock.
 */
package com.melrazo.benjohnson.tootootandroid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrazo.benjohnson.tootootandroid.listeners.ClickListener;
import com.melrazo.benjohnson.tootootandroid.view.MelrazoEditText;
import com.melrazo.benjohnson.tootootandroid.assignmentor.AssignMentorViewModel;
import com.melrazo.educationtwo.R;

public class MentorNoteBinding extends TextPairBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps layout ids to slots of the array that mapBindings fills. Only the selected-mentor text
     * is found by id, at slot 5; slots 0 to 4 come from views carrying binding tags.
     */
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    static {
        viewsWithIds.put(R.id.tv_selected_mentor, 5);
    }

    // views
    private final RelativeLayout rootLayout;
    /**
     * Slot order used by the private constructor: root layout 0, cancel button 1, select-mentor
     * layout 2, note edit 3.
     */
    private final com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView cancelButton;
    private final LinearLayout selectMentorLayout;
    private final MelrazoEditText noteEdit;

    // listeners
    private final android.view.View.OnClickListener selectMentorClickListener;
    /**
     * Each listener carries a source id (select-mentor 2, done 3, cancel 1), and onItemClick
     * switches on that number.
     */
    private final android.view.View.OnClickListener doneClickListener;
    private final android.view.View.OnClickListener cancelClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener noteListener = new androidx.databinding.InverseBindingListener() {
        // Runs after each text change of noteEdit once executeBindings installs it as the watcher.
        // It reads the text at that moment and passes it to setNote, and it drops the edit while
        // no view model is set.
        @Override
        public void onChange() {
            // Inverse of viewModel.note
            //         is viewModel.setNote((java.lang.String) newValue)
            java.lang.String newValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(noteEdit);
            // The model is read from the field on every change rather than captured once, so a
            // view model swapped in later receives the following edits.
            AssignMentorViewModel assignMentorViewModel = MentorNoteBinding.this.viewModel;
            // assignMentorViewModel != null
            boolean assignMentorViewModelJavaLangObjectNull = false;

            assignMentorViewModelJavaLangObjectNull = (assignMentorViewModel) != (null);
            if (assignMentorViewModelJavaLangObjectNull) {
                assignMentorViewModel.setNote(((java.lang.String) (newValue)));
            }
        }
    };
    // End Inverse Binding Event Handlers

    public MentorNoteBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 6 is the size of the bindings array and must exceed the highest slot used, which is 5
        // here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));

    }

    private MentorNoteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange always returning false. Slots 4 and 5 become the two MelrazoTextViews the
        // superclass takes.
        super(bindingComponent, root, 0
                , (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[4]
                , (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[5]
                );
        this.noteEdit = (com.melrazo.benjohnson.tootootandroid.view.MelrazoEditText) bindings[3];
        // The tag was needed only for mapBindings to find this view, so it is cleared once the
        // reference is held.
        this.noteEdit.setTag(null);
        this.cancelButton = (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[1];
        this.cancelButton.setTag(null);

        this.rootLayout = ((RelativeLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.selectMentorLayout = ((LinearLayout) bindings[2]);
        this.selectMentorLayout.setTag(null);
        // tvReassignUser, held by the superclass, is also a tagged view, so its tag is cleared like the
        // others.
        this.tvReassignUser.setTag(null);

        setRootTag(root);
        // listeners
        this.selectMentorClickListener = new ClickListener(this, 2);
        this.doneClickListener = new ClickListener(this, 3);
        this.cancelClickListener = new ClickListener(this, 1);
        // Called last so every listener field is assigned before executeBindings first reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only the full-rebind bit 0x2 remains and the
                // all-ones starting value is replaced.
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
        // 9 is the only variable id this binding accepts, and setViewModel notifies the same id.
        // Any other id returns false so the caller sees it was not handled.
        if (9 == variableId) {
            setViewModel((com.melrazo.benjohnson.tootootandroid.assignmentor.AssignMentorViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melrazo.benjohnson.tootootandroid.assignmentor.AssignMentorViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // ORs in 0x1 so a pending full rebind is kept; set right after construction, the flags
            // become 0x3.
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
            // Flags are copied and cleared under the lock. A setter that runs during binding
            // therefore sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNoteGet = null;
        com.melrazo.benjohnson.tootootandroid.assignmentor.AssignMentorViewModel viewModel = this.viewModel;

        // Mask 0x3 matches a new model (0x1) or a full rebind (0x2). With a null model the note
        // stays null and the edit text shows nothing.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.note
                    viewModelNoteGet = viewModel.getNote();
                }
        }
        // Listeners are attached only on a full rebind. A model change alone needs no
        // reattachment, because each listener reads the model field when it fires.
        if ((dirtyFlags & 0x2L) != 0) {

            this.cancelButton.setOnClickListener(cancelClickListener);
            this.selectMentorLayout.setOnClickListener(selectMentorClickListener);
            // The inherited tvReassignUser acts as the done control and gets source id 3.
            this.tvReassignUser.setOnClickListener(doneClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.noteEdit
                    , (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
                    , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
                    , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                    , (androidx.databinding.InverseBindingListener) noteListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteEdit, viewModelNoteGet);
        }
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        com.melrazo.benjohnson.tootootandroid.assignmentor.AssignMentorViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        switch(sourceId) {
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSelectMentorPressed();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onDoneClicked(callbackArg_0);
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCancelPressed();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
