/*
 * Binds a reminder-editing layout to a SetReminderViewModel held in mItemModel. mboundView4 shows
 * and edits the note, the view in the note field shows the reminder date, and four callbacks route
 * clicks and typing to the model. Each edit in mboundView4 reaches the model twice: first as the
 * raw CharSequence through textChanged, then as a String through setNote. Bit 0x1 marks a new
 * model and bit 0x2 a full rebind with listeners; executeBindings consumes both under the lock.
 * Callbacks read mItemModel when they fire and skip silently while it is null.
 */
package com.melrazo.benjohnson.tootootandroid.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class EditNoteBindingImpl extends TextPairItemBinding 
  implements com.melrazo.benjohnson.tootootandroid.listeners.ClickListener.ClickCallback,
             com.melrazo.benjohnson.tootootandroid.listeners.TextChangeListener.TextChangeCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id-only views, mapBindings finds every one of the six views by its layout tag.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    private final com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView mboundView1;
    private final android.widget.LinearLayout mboundView2;
    private final com.melrazo.benjohnson.tootootandroid.view.MelrazoEditText mboundView4;
    private final android.view.View.OnClickListener mCallback2;
    /**
     * mCallback3 is the only text callback; mCallback1, 2 and 4 handle clicks, and each number
     * matches the callback id passed to its listener.
     */
    private final TextViewBindingAdapter.OnTextChanged mCallback3;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private InverseBindingListener noteandroidTextAttrChanged = new InverseBindingListener() {
        // This is the view-to-model half of the note binding: it reads mboundView4's current text
        // into setNote, and with no model set the edit stays only in the view.
        @Override
        public void onChange() {
            // Inverse of itemModel.note
            //         is itemModel.setNote((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView4);
            // itemModel != null
            boolean itemModelJavaLangObjectNull = false;
            // itemModel
            com.melrazo.benjohnson.tootootandroid.reminder.SetReminderViewModel itemModel = mItemModel;



            itemModelJavaLangObjectNull = (itemModel) != (null);
            if (itemModelJavaLangObjectNull) {




                itemModel.setNote(((java.lang.String) (callbackArg_0)));
            }
        }
    };


    /**
     * Bit 0x1 means mItemModel was replaced; bit 0x2 means a full rebind including listeners.
     */
    private long mDirtyFlags = -1L;

    public EditNoteBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots, 0 to 5; slots 3 and 5 go to the superclass constructor, and the rest are kept
        // in this class's own fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private EditNoteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[3]
            , (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (com.melrazo.benjohnson.tootootandroid.view.MelrazoEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.note.setTag(null);
        this.tvSetReminder.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.melrazo.benjohnson.tootootandroid.listeners.ClickListener(this, 4);
        mCallback2 = new com.melrazo.benjohnson.tootootandroid.listeners.ClickListener(this, 2);
        mCallback3 = new com.melrazo.benjohnson.tootootandroid.listeners.TextChangeListener(this, 3);
        mCallback1 = new com.melrazo.benjohnson.tootootandroid.listeners.ClickListener(this, 1);
        // This runs after every view and callback field is assigned, because the rebind it
        // schedules uses them all.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing loses a pending 0x1 without harm, because 0x2 also
                // passes the 0x3 mask and the model is reread.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 9 is accepted; any other id returns false and leaves the state unchanged.
        if (9 == variableId) {
            setItemModel((com.melrazo.benjohnson.tootootandroid.reminder.SetReminderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemModel(com.melrazo.benjohnson.tootootandroid.reminder.SetReminderViewModel ItemModel) {
        this.mItemModel = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so there is never a field change to
        // handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is cleared under the lock so that model changes arriving during binding
            // set bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemModelReminderDate = null;
        com.melrazo.benjohnson.tootootandroid.reminder.SetReminderViewModel itemModel = mItemModel;
        java.lang.String itemModelNote = null;

        // Example: construction gives 0x2 and setItemModel adds 0x1, for 0x3, so the reads and the
        // listener block both run. A later setItemModel alone gives 0x1, which rereads the date
        // and note without reattaching listeners.
        if ((dirtyFlags & 0x3L) != 0) {



                if (itemModel != null) {
                    // read itemModel.reminderDate
                    itemModelReminderDate = itemModel.getReminderDate();
                    // read itemModel.note
                    itemModelNote = itemModel.getNote();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            // mCallback3 sits in the onTextChanged slot and the inverse listener in the last slot,
            // while the before and after watchers stay null.
            TextViewBindingAdapter.setTextWatcher(this.mboundView4, null, mCallback3, null, noteandroidTextAttrChanged);
            this.tvSetReminder.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, itemModelNote);
            // The reminder date, not the note, is written to the note view; the note text goes to
            // mboundView4. With a null model both receive null.
            TextViewBindingAdapter.setText(this.note, itemModelReminderDate);
        }
    }
    /**
     * Ignores callbackId and the three int arguments and forwards only the text; in this class
     * only mCallback3 is a TextChangeListener.
     */
    @Override
    public final void handleTextChanged(int callbackId, java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
            // itemModel
            com.melrazo.benjohnson.tootootandroid.reminder.SetReminderViewModel itemModel = mItemModel;
            // itemModel != null
            boolean itemModelJavaLangObjectNull = false;



        itemModelJavaLangObjectNull = (itemModel) != (null);
        if (itemModelJavaLangObjectNull) {




            itemModel.textChanged(callbackArg_0);
        }
    }
    @Override
    public final void onItemClick(int callbackId, android.view.View callbackArg_0) {
        // There is no case 3 because id 3 belongs to the text callback, which arrives through
        // handleTextChanged instead.
        switch(callbackId) {
            case 1: {
                // itemModel != null
                boolean itemModelJavaLangObjectNull = false;
                // itemModel
                com.melrazo.benjohnson.tootootandroid.reminder.SetReminderViewModel itemModel = mItemModel;



                itemModelJavaLangObjectNull = (itemModel) != (null);
                if (itemModelJavaLangObjectNull) {




                    itemModel.onCancelPressed();
                }
                break;
            }
            case 2: {
                // itemModel != null
                boolean itemModelJavaLangObjectNull = false;
                // itemModel
                com.melrazo.benjohnson.tootootandroid.reminder.SetReminderViewModel itemModel = mItemModel;



                itemModelJavaLangObjectNull = (itemModel) != (null);
                if (itemModelJavaLangObjectNull) {




                    itemModel.onSelectDatePressed();
                }
                break;
            }
            case 4: {
                // itemModel != null
                boolean itemModelJavaLangObjectNull = false;
                // itemModel
                com.melrazo.benjohnson.tootootandroid.reminder.SetReminderViewModel itemModel = mItemModel;



                itemModelJavaLangObjectNull = (itemModel) != (null);
                if (itemModelJavaLangObjectNull) {




                    // The tapped tvSetReminder view is passed through to onDoneClicked.
                    itemModel.onDoneClicked(callbackArg_0);
                }
                break;
            }
        }
    }
}
