/*
 * Binds a SpecificCaseViewModel to a case screen with two-way text. Its caseTitle and message
 * LiveData fill etCaseTitle, titleEditText and descriptionEditText, and edits to etCaseTitle and
 * descriptionEditText are written back through two InverseBindingListeners. executeBindings
 * registers the message under local field id 0 and caseTitle under id 1. When one of them emits,
 * onFieldChange routes to onMessageChanged or onCaseTitleChanged, which set bit 0x1 or 0x2 so that
 * only that text is refreshed. The updated string and the disableAttachments flag are read on
 * view-model or initial-bind passes. Six click listeners, each with its own source id, funnel into
 * onItemClick.
 */
package com.melrazo.benjohnson.tootootandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.melrazo.benjohnson.tootootandroid.fragment.specificcase.SpecificCaseViewModel;
import com.melrazo.benjohnson.tootootandroid.listeners.ClickListener;
import com.melrazo.benjohnson.tootootandroid.view.CaseTitleEditText;
import com.melrazo.benjohnson.tootootandroid.view.CircularImageView;
import com.melrazo.benjohnson.tootootandroid.view.MelrazoEditText;
import com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView;
import com.melrazo.educationtwo.R;

public class SpecificCaseBindingImpl extends SpecificCaseBinding implements ClickListener.ClickCallback {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 10 to 14 are found by id alone; they are passed to the superclass constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Writes the edited title back into viewModel.getCaseTitle()
    private InverseBindingListener titleTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // If there is no view model, or getCaseTitle returns null, the edit is not stored
            // anywhere.
            String text = TextViewBindingAdapter.getTextString(etCaseTitle);
            SpecificCaseViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelCaseTitle = viewModel.getCaseTitle();
                if (viewModelCaseTitle != null) {
                    // The rebind this triggers writes the same string back.
                    // TextViewBindingAdapter.setText skips that write when the contents are
                    // unchanged, so the edit does not loop.
                    viewModelCaseTitle.setValue(text);
                }
            }
        }
    };

    // Writes the typed message back into viewModel.getMessage()
    private InverseBindingListener messageTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Mirrors the title listener: if the view model or its message LiveData is null, the
            // typed text is dropped.
            String text = TextViewBindingAdapter.getTextString(descriptionEditText);
            SpecificCaseViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelMessage = viewModel.getMessage();
                if (viewModelMessage != null) {
                    viewModelMessage.setValue(text);
                }
            }
        }
    };

    // dirty flags: 0x1 viewModel.message, 0x2 viewModel.caseTitle, 0x4 viewModel, 0x8 initial bind
    private long mDirtyFlags = -1L;

    // views
    private final RelativeLayout rootLayout;

    /**
     * Shows viewModel.getUpdated(), refreshed when the view model is set or on the initial bind.
     */
    private final MelrazoTextView headerText;

    // OnClickListeners
    private final View.OnClickListener editTitleClickListener;

    private final View.OnClickListener saveTitleClickListener;

    private final View.OnClickListener attachClickListener;

    private final View.OnClickListener closeClickListener;

    private final View.OnClickListener sendClickListener;

    private final View.OnClickListener editTitleIconClickListener;

    static {
        // Slot numbers here must match the casts in the constructor's superclass call.
        sViewsWithIds.put(R.id.rl__message_view_title, 10);
        sViewsWithIds.put(R.id.rv_messages, 11);
        sViewsWithIds.put(R.id.ll_message_input, 12);
        sViewsWithIds.put(R.id.ll_edit_title_overlay, 13);
        sViewsWithIds.put(R.id.et_title_size, 14);
    }

    @android.annotation.SuppressLint("RestrictedApi")
    public SpecificCaseBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 15-slot array, indexed 0 to 14.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private SpecificCaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two LiveData registrations, ids 0 and 1, in
        // executeBindings.
        super(bindingComponent, root, 2
            , (CaseTitleEditText) bindings[8]
            , (MelrazoEditText) bindings[6]
            , (MelrazoTextView) bindings[14]
            , (ImageButton) bindings[3]
            , (CircularImageView) bindings[5]
            , (ImageView) bindings[4]
            , (ImageView) bindings[9]
            , (ImageButton) bindings[7]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[12]
            , (RelativeLayout) bindings[10]
            , (RecyclerView) bindings[11]
            , (MelrazoTextView) bindings[1]
            );
        this.etCaseTitle.setTag(null);
        this.descriptionEditText.setTag(null);
        this.closeButton.setTag(null);
        this.ivCaseAttachment.setTag(null);
        this.profileImageCircle.setTag(null);
        this.profileImageRecatngle.setTag(null);
        this.ivSend.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerText = (MelrazoTextView) bindings[2];
        this.headerText.setTag(null);
        this.titleEditText.setTag(null);
        setRootTag(root);
        // listeners
        this.editTitleClickListener = new ClickListener(this, 1);
        // onItemClick ids: 1 titleEditText calls editTitle, 2 closeButton calls closeFragment, 3
        // profileImageCircle calls editTitle, 4 ivCaseAttachment calls attatchImage, 5 ivSend
        // calls sendMessage, 6 profileImageRecatngle calls saveNewTitlePressed.
        this.saveTitleClickListener = new ClickListener(this, 6);
        this.attachClickListener = new ClickListener(this, 4);
        this.closeClickListener = new ClickListener(this, 2);
        this.sendClickListener = new ClickListener(this, 5);
        this.editTitleIconClickListener = new ClickListener(this, 3);
        invalidateAll();
    }

    /**
     * Only fieldId 0 sets bit 0x2 and returns true, which makes the base class schedule a rebind;
     * any other fieldId is ignored.
     */
    private boolean onCaseTitleChanged(MutableLiveData<String> viewModelCaseTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Same rule for the message: fieldId 0 sets bit 0x1 and returns true.
     */
    private boolean onMessageChanged(MutableLiveData<String> viewModelMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    // callbacks
    @Override
    public final void onItemClick(int sourceId, View view) {
        // Each case reads mViewModel at click time and does nothing while it is null; unknown ids
        // return at once.
        SpecificCaseViewModel viewModel;
        switch (sourceId) {
            case 1:
                viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.editTitle();
                }
                return;
            case 2:
                viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.closeFragment();
                }
                return;
            case 3:
                viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.editTitle();
                }
                return;
            case 4:
                viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.attatchImage();
                }
                return;
            case 5:
                viewModel = mViewModel;
                if (viewModel != null) {
                    // The clicked view, ivSend, is handed to sendMessage.
                    viewModel.sendMessage(view);
                }
                return;
            case 6:
                viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.saveNewTitlePressed();
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void setViewModel(SpecificCaseViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 falls in every sub-mask below, so a new view model refreshes all texts and
            // the attachment visibility.
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners of property id 9, the same id that setVariable accepts.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SpecificCaseViewModel viewModel = mViewModel;
        int viewModelDisableAttachmentsViewGONEViewVISIBLE = 0;
        String value;
        String viewModelUpdated;
        String caseTitle;
        // 0xf covers all four dirty bits; with none set, every value stays null and nothing is
        // written.
        if ((dirtyFlags & 0xfL) != 0L) {
            // 0xd is message, view model and initial bind. For example, after construction the
            // flags are 8, and 8 & 0xd, 8 & 0xc and 8 & 0xe are all non-zero, so all three groups
            // run.
            if ((dirtyFlags & 0xdL) != 0L) {
                LiveData<String> viewModelMessage = null;
                if (viewModel != null) {
                    viewModelMessage = viewModel.getMessage();
                }
                // Re-registering on each pass moves observation to the current view model's
                // LiveData and drops the previous one. A null LiveData leaves slot 0 observing
                // nothing.
                updateLiveDataRegistration(0, viewModelMessage);
                if (viewModelMessage != null) {
                    value = viewModelMessage.getValue();
                } else {
                    value = null;
                }
            } else {
                value = null;
            }
            // 0xc is view model and initial bind only. A LiveData change alone does not reread
            // getUpdated or getDisableAttachments.
            if ((dirtyFlags & 0xcL) != 0L) {
                boolean viewModelDisableAttachments = false;
                viewModelUpdated = null;
                if (viewModel != null) {
                    viewModelUpdated = viewModel.getUpdated();
                    viewModelDisableAttachments = viewModel.getDisableAttachments();
                }
                if (viewModelDisableAttachments) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
                // Disabled attachments remove the attach button (ivCaseAttachment) from layout with
                // GONE.
                viewModelDisableAttachmentsViewGONEViewVISIBLE = viewModelDisableAttachments ? View.GONE : View.VISIBLE;
            } else {
                viewModelUpdated = null;
            }
            // 0xe is caseTitle, view model and initial bind.
            if ((dirtyFlags & 0xeL) != 0L) {
                LiveData<String> viewModelCaseTitle = null;
                if (viewModel != null) {
                    viewModelCaseTitle = viewModel.getCaseTitle();
                }
                // Local field id 1 must match the caseTitle branch in onFieldChange.
                updateLiveDataRegistration(1, viewModelCaseTitle);
                if (viewModelCaseTitle != null) {
                    caseTitle = viewModelCaseTitle.getValue();
                } else {
                    caseTitle = null;
                }
            } else {
                caseTitle = null;
            }
        } else {
            caseTitle = null;
            value = null;
            viewModelUpdated = null;
        }
        // Both etCaseTitle and titleEditText receive the same title, so they show the same text
        // after each pass.
        if ((dirtyFlags & 0xeL) != 0L) {
            TextViewBindingAdapter.setText(this.etCaseTitle, caseTitle);
            TextViewBindingAdapter.setText(this.titleEditText, caseTitle);
        }
        // Text watchers and click listeners are attached once. Only the InverseBindingListener is
        // given to setTextWatcher, so every text change calls its onChange.
        if ((dirtyFlags & 0x8L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.etCaseTitle, null, null, null, titleTextListener);
            TextViewBindingAdapter.setTextWatcher(this.descriptionEditText, null, null, null, messageTextListener);
            this.closeButton.setOnClickListener(this.closeClickListener);
            this.ivCaseAttachment.setOnClickListener(this.attachClickListener);
            this.profileImageCircle.setOnClickListener(this.editTitleIconClickListener);
            this.profileImageRecatngle.setOnClickListener(this.saveTitleClickListener);
            this.ivSend.setOnClickListener(this.sendClickListener);
            this.titleEditText.setOnClickListener(this.editTitleClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            TextViewBindingAdapter.setText(this.descriptionEditText, value);
        }
        // A null view model leaves disableAttachments false, so ivCaseAttachment stays VISIBLE and
        // headerText gets null.
        if ((dirtyFlags & 0xcL) != 0L) {
            this.ivCaseAttachment.setVisibility(viewModelDisableAttachmentsViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.headerText, viewModelUpdated);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the initial-bind bit, which every sub-mask in executeBindings includes, so
            // all values are reread.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 and 1 must match the updateLiveDataRegistration calls in
        // executeBindings; any other id reports no change.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onCaseTitleChanged((MutableLiveData<String>) object, fieldId);
        }
        return onMessageChanged((MutableLiveData<String>) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 9 is taken; any other id returns false.
        if (9 == variableId) {
            setViewModel((SpecificCaseViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
