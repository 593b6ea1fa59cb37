/*
 * Binds the mentor case screen's views to a MentorCaseViewModel. setViewModel and the two LiveData
 * watchers (case title and message) set bits in mDirtyFlags and ask for a rebind. executeBindings
 * then takes and clears those bits and refreshes only the views whose inputs changed. Two
 * InverseBindingListeners copy text typed into etEditText and etMessageInput back into the view
 * model's LiveData. Seventeen ClickListeners each carry an id matching a case in onItemClick,
 * which calls the view model action for that id. Listeners are attached only on a full bind, while
 * text, hints, images and visibility follow the view model on each pass.
 */
package com.melrazo.benjohnson.tootootandroid.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.melrazo.benjohnson.tootootandroid.api.LocationResponse;
import com.melrazo.benjohnson.tootootandroid.api.MentorCaseFull;
import com.melrazo.benjohnson.tootootandroid.api.Severity;
import com.melrazo.benjohnson.tootootandroid.api.StudentInvolvement;
import com.melrazo.benjohnson.tootootandroid.fragment.mentorCaseScreen.MentorCaseViewModel;
import com.melrazo.benjohnson.tootootandroid.listeners.ClickListener;
import com.melrazo.benjohnson.tootootandroid.view.CaseTitleEditText;
import com.melrazo.benjohnson.tootootandroid.view.CircularImageView;
import com.melrazo.benjohnson.tootootandroid.view.MelrazoEditText;
import com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView;
import com.melrazo.educationtwo.R;

import java.util.List;

/**
 * Passes itself as the callback to each ClickListener it creates, so every click ends up in
 * onItemClick with that listener's numeric id.
 */
public class MentorCaseBindingImpl extends BaseMentorCaseBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expressions to slots 33–46 of the array that mapBindings
     * fills; the constructor casts those slots to the base-class fields.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Views held only by this class, taken from slots 0, 2, 5–20 and 24–26 of the mapped array;
     * the base class keeps the other slots.
     */
    private final RelativeLayout titleBarLayout;
    private final MelrazoTextView titleText;
    private final RelativeLayout messageTypeLayout;
    private final MelrazoTextView messageTypeText;
    private final RelativeLayout assignMentorLayout;
    private final MelrazoTextView assignMentorText;
    private final LinearLayout victimsLayout;
    private final MelrazoTextView victimsCountText;
    private final LinearLayout aggressorsLayout;
    private final MelrazoTextView aggressorsCountText;
    private final LinearLayout participantsLayout;
    private final MelrazoTextView caseIdText;
    private final MelrazoTextView participantsCountText;
    private final ImageView escalateIcon;
    private final MelrazoTextView escalateText;
    private final LinearLayout reminderLayout;
    private final RelativeLayout locationLayout;
    private final MelrazoTextView assignedToText;
    private final RelativeLayout mentorsLayout;
    private final MelrazoTextView linkedMentorsText;
    private final RelativeLayout reminderContainer;
    /**
     * One listener per source id 1–17. executeBindings gives each listener to exactly one view,
     * and the id alone decides which view model action onItemClick runs.
     */
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback17;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback15;
    private final View.OnClickListener mCallback12;
    private final View.OnClickListener mCallback16;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback13;
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback14;
    /**
     * Two-way hooks: they are attached as text watchers on a full bind, and they copy the edit
     * text's current text into the view model's LiveData.
     */
    private InverseBindingListener caseTitleListener;
    private InverseBindingListener messageListener;
    // Bits: 1 case title, 2 message, 4 view model, 8 first binding
    private long mDirtyFlags;

    static {
        // No included layouts, so mapBindings has no includes to resolve.
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_case_header, 33);
        sViewsWithIds.put(R.id.rl__message_view_title, 34);
        sViewsWithIds.put(R.id.view_case_actions, 35);
        sViewsWithIds.put(R.id.rl_reveal_identity, 36);
        sViewsWithIds.put(R.id.tv_identity, 37);
        sViewsWithIds.put(R.id.ll_add_students_to_case, 38);
        sViewsWithIds.put(R.id.view_tab, 39);
        sViewsWithIds.put(R.id.rv_messages, 40);
        sViewsWithIds.put(R.id.ll_message_input, 41);
        sViewsWithIds.put(R.id.view_overlay, 42);
        sViewsWithIds.put(R.id.ll_case_actions_tutorial, 43);
        sViewsWithIds.put(R.id.ll_edit_title_overlay, 44);
        sViewsWithIds.put(R.id.et_title_size, 45);
        sViewsWithIds.put(R.id.rl_progress_spinner, 46);
    }

    /**
     * Maps the inflated view tree into a 47-slot array and hands it to the private constructor.
     */
    public MentorCaseBindingImpl(DataBindingComponent dataBindingComponent, View view2) {
        this(dataBindingComponent, view2, ViewDataBinding.mapBindings(dataBindingComponent, view2, 47, sIncludes, sViewsWithIds));
    }

    /**
     * Casts fixed array slots to view types. The 2 passed to super is the number of local
     * observable fields, which matches LiveData slots 0 (case title) and 1 (message) used by
     * updateLiveDataRegistration.
     */
    private MentorCaseBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 2, (CaseTitleEditText) objArr[31], (MelrazoEditText) objArr[29], (MelrazoTextView) objArr[45], (ImageButton) objArr[3], (CircularImageView) objArr[28], (ImageView) objArr[4], (ImageView) objArr[32], (ImageButton) objArr[30], (LinearLayout) objArr[38], (LinearLayout) objArr[21], (LinearLayout) objArr[43], (LinearLayout) objArr[33], (LinearLayout) objArr[44], (LinearLayout) objArr[23], (LinearLayout) objArr[41], (LinearLayout) objArr[22], (RelativeLayout) objArr[34], (RelativeLayout) objArr[46], (RelativeLayout) objArr[36], (RecyclerView) objArr[40], (MelrazoTextView) objArr[37], (MelrazoTextView) objArr[27], (MelrazoEditText) objArr[1], (LinearLayout) objArr[35], (RelativeLayout) objArr[42], (RelativeLayout) objArr[39]);
        this.caseTitleListener = new InverseBindingListener() {

            @Override
            public void onChange() {
                // Reads the edited title as a string and writes it to caseTitle; with no view
                // model or no LiveData the edit is dropped and the view model stays unchanged.
                String textString = TextViewBindingAdapter.getTextString(etEditText);
                MentorCaseViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    MutableLiveData<String> caseTitle = viewModel.getCaseTitle();
                    if (caseTitle != null) {
                        caseTitle.setValue(textString);
                    }
                }
            }
        };
        this.messageListener = new InverseBindingListener() {

            @Override
            public void onChange() {
                // Same path as the title listener, for the message being typed into
                // etMessageInput.
                String textString = TextViewBindingAdapter.getTextString(etMessageInput);
                MentorCaseViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    MutableLiveData<String> message = viewModel.getMessage();
                    if (message != null) {
                        message.setValue(textString);
                    }
                }
            }
        };
        // Marks everything dirty at first. invalidateAll at the end of the constructor replaces
        // this with bit 8, which every mask in executeBindings includes, so the first pass still
        // binds everything.
        this.mDirtyFlags = -1L;
        // Clears the tags that mapBindings used to locate each view, now that the references are
        // held in fields.
        this.etEditText.setTag(null);
        this.etMessageInput.setTag(null);
        this.ibClose.setTag(null);
        this.ivCaseAttachment.setTag(null);
        this.ivEditTitle.setTag(null);
        this.ivSaveTitle.setTag(null);
        this.ivSend.setTag(null);
        this.llEditOptions.setTag(null);
        this.llEscalate.setTag(null);
        this.llAssignMentor.setTag(null);
        this.titleBarLayout = (RelativeLayout) objArr[0];
        this.titleBarLayout.setTag(null);
        this.titleText = (MelrazoTextView) objArr[10];
        this.titleText.setTag(null);
        this.messageTypeLayout = (RelativeLayout) objArr[11];
        this.messageTypeLayout.setTag(null);
        this.messageTypeText = (MelrazoTextView) objArr[12];
        this.messageTypeText.setTag(null);
        this.assignMentorLayout = (RelativeLayout) objArr[13];
        this.assignMentorLayout.setTag(null);
        this.assignMentorText = (MelrazoTextView) objArr[14];
        this.assignMentorText.setTag(null);
        this.victimsLayout = (LinearLayout) objArr[15];
        this.victimsLayout.setTag(null);
        this.victimsCountText = (MelrazoTextView) objArr[16];
        this.victimsCountText.setTag(null);
        this.aggressorsLayout = (LinearLayout) objArr[17];
        this.aggressorsLayout.setTag(null);
        this.aggressorsCountText = (MelrazoTextView) objArr[18];
        this.aggressorsCountText.setTag(null);
        this.participantsLayout = (LinearLayout) objArr[19];
        this.participantsLayout.setTag(null);
        this.caseIdText = (MelrazoTextView) objArr[2];
        this.caseIdText.setTag(null);
        this.participantsCountText = (MelrazoTextView) objArr[20];
        this.participantsCountText.setTag(null);
        this.escalateIcon = (ImageView) objArr[24];
        this.escalateIcon.setTag(null);
        this.escalateText = (MelrazoTextView) objArr[25];
        this.escalateText.setTag(null);
        this.reminderLayout = (LinearLayout) objArr[26];
        this.reminderLayout.setTag(null);
        this.locationLayout = (RelativeLayout) objArr[5];
        this.locationLayout.setTag(null);
        this.assignedToText = (MelrazoTextView) objArr[6];
        this.assignedToText.setTag(null);
        this.mentorsLayout = (RelativeLayout) objArr[7];
        this.mentorsLayout.setTag(null);
        this.linkedMentorsText = (MelrazoTextView) objArr[8];
        this.linkedMentorsText.setTag(null);
        this.reminderContainer = (RelativeLayout) objArr[9];
        this.reminderContainer.setTag(null);
        this.tvMainAction.setTag(null);
        this.etTitle.setTag(null);
        // Tags the root view with this binding so the binding can be looked up from the view
        // later.
        setRootTag(view);
        // Each id must match a case in onItemClick; for example, mCallback12 is set on llEscalate
        // and leads to onEscalateClicked.
        this.mCallback7 = new ClickListener(this, 7);
        this.mCallback8 = new ClickListener(this, 8);
        this.mCallback1 = new ClickListener(this, 1);
        this.mCallback5 = new ClickListener(this, 5);
        this.mCallback17 = new ClickListener(this, 17);
        this.mCallback6 = new ClickListener(this, 6);
        this.mCallback2 = new ClickListener(this, 2);
        this.mCallback11 = new ClickListener(this, 11);
        this.mCallback3 = new ClickListener(this, 3);
        this.mCallback15 = new ClickListener(this, 15);
        this.mCallback12 = new ClickListener(this, 12);
        this.mCallback16 = new ClickListener(this, 16);
        this.mCallback4 = new ClickListener(this, 4);
        this.mCallback9 = new ClickListener(this, 9);
        this.mCallback13 = new ClickListener(this, 13);
        this.mCallback10 = new ClickListener(this, 10);
        this.mCallback14 = new ClickListener(this, 14);
        // Sets the dirty bits to 8 and requests the first rebind.
        invalidateAll();
    }

    /**
     * Reached through onFieldChange for LiveData slot 0. Only fieldId 0 sets bit 1 and reports the
     * change as handled; any other field id returns false and leaves the flags alone. The flag is
     * set under the same lock that executeBindings uses.
     */
    private boolean onChangeViewModelCaseTitle(MutableLiveData<String> viewModelCaseTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Same as the title handler, for LiveData slot 1 and bit 2.
     */
    private boolean onChangeViewModelMessage(MutableLiveData<String> viewModelMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        MentorCaseViewModel viewModel = this.mViewModel;
        switch (sourceId) {
            case 1:
                if (viewModel != null) {
                    viewModel.editTitle();
                }
                return;
            case 2:
                if (viewModel != null) {
                    viewModel.closeFragment();
                }
                return;
            case 3:
                if (viewModel != null) {
                    viewModel.editTitle();
                }
                return;
            case 4:
                if (viewModel != null) {
                    viewModel.onAssignMentorChipPressed();
                }
                return;
            case 5:
                if (viewModel != null) {
                    viewModel.linkMentorsClicked();
                }
                return;
            case 6:
                if (viewModel != null) {
                    viewModel.linkMentorsClicked();
                }
                return;
            case 7:
                if (viewModel != null) {
                    viewModel.updateLocationClicked();
                }
                return;
            case 8:
                if (viewModel != null) {
                    viewModel.onSelectVictimsClicked();
                }
                return;
            case 9:
                if (viewModel != null) {
                    viewModel.onSelectAggressorsClicked();
                }
                return;
            case 10:
                if (viewModel != null) {
                    viewModel.onSelectParticipantsClicked();
                }
                return;
            case 11:
                if (viewModel != null) {
                    viewModel.onAssignMentorChipPressed();
                }
                return;
            case 12:
                if (viewModel != null) {
                    viewModel.onEscalateClicked();
                }
                return;
            case 13:
                if (viewModel != null) {
                    viewModel.setReminderClicked();
                }
                return;
            // Only the main action (14) and send (16) pass the clicked view on to the view model.
            case 14:
                if (viewModel != null) {
                    viewModel.onMainActionButtonClick(view);
                }
                return;
            case 15:
                if (viewModel != null) {
                    viewModel.onMessageTypeClicked();
                }
                return;
            case 16:
                if (viewModel != null) {
                    viewModel.sendMessagePressed(view);
                }
                return;
            case 17:
                if (viewModel != null) {
                    viewModel.saveNewTitlePressed();
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void setViewModel(MentorCaseViewModel mentorCaseViewModel) {
        this.mViewModel = mentorCaseViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        // Takes and clears the dirty bits under the lock, so changes that arrive during binding
        // set fresh bits for the next pass and are not lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Each local starts at null, false or 0. A value is pushed to its views only under the
        // same mask that computed it.
        MentorCaseViewModel mentorCaseViewModel = this.mViewModel;
        String caseTitleValue = null;
        LocationResponse location = null;
        boolean severityMissing = false;
        boolean locationMissing = false;
        String mainActionText = null;
        String linkedMentors = null;
        String caseAssignedTo = null;
        String lastUpdated = null;
        int escalateVisibility = 0;
        Drawable escalateDrawable = null;
        Severity severity = null;
        int editOptionsVisibility = 0;
        String escalateLabel = null;
        String linkedMentorsLabel = null;
        String participantCount = null;
        int reminderVisibility = 0;
        boolean active = false;
        String messageValue = null;
        String victimCount = null;
        String messageHint = null;
        String aggressorCount = null;
        // 0xf means any of bits 1, 2, 4 or 8. The inner masks are 0xd (title, view model, first
        // bind), 0xc (view model or first bind) and 0xe (message, view model, first bind).
        // Example: a message change alone (j = 2) skips the title and case blocks and only rebinds
        // etMessageInput.
        if ((j & 0xfL) != 0L) {
            if ((j & 0xdL) != 0L) {
                MutableLiveData<String> caseTitle = null;
                if (mentorCaseViewModel != null) {
                    caseTitle = mentorCaseViewModel.getCaseTitle();
                }
                // Registers, swaps, or (with null) drops the observer on slot 0, so later title
                // changes come back through onFieldChange.
                updateLiveDataRegistration(0, caseTitle);
                if (caseTitle != null) {
                    caseTitleValue = caseTitle.getValue();
                }
            }
            if ((j & 0xcL) != 0L) {
                List<StudentInvolvement> victim = null;
                List<StudentInvolvement> participent = null;
                MentorCaseFull mentorCaseFull = null;
                boolean canEdit = false;
                List<StudentInvolvement> aggressor = null;
                if (mentorCaseViewModel != null) {
                    victim = mentorCaseViewModel.getVictim();
                    mainActionText = mentorCaseViewModel.textForMainActionButton();
                    linkedMentors = mentorCaseViewModel.linkedMentorsText();
                    participent = mentorCaseViewModel.getParticipent();
                    linkedMentorsLabel = mentorCaseViewModel.linkedMentorsText();
                    mentorCaseFull = mentorCaseViewModel.getCase();
                    canEdit = mentorCaseViewModel.canEdit();
                    aggressor = mentorCaseViewModel.getAggressor();
                }
                // Bits 16 and above are set only within this pass to record which branch was
                // taken. Of these, only 0x4000 and 0x10000 are read again, to decide whether to
                // use the location and severity names.
                if ((j & 0xcL) != 0L) {
                    j |= canEdit ? 512L : 256L;
                }
                // A missing list counts as 0, so the count labels show "0".
                int victimSize = victim != null ? victim.size() : 0;
                int participentSize = participent != null ? participent.size() : 0;
                boolean incident = false;
                String escalationStatus = null;
                if (mentorCaseFull != null) {
                    severity = mentorCaseFull.getSeverity();
                    location = mentorCaseFull.getLocation();
                    lastUpdated = mentorCaseFull.lastUpdated();
                    incident = mentorCaseFull.getIncident();
                    escalationStatus = mentorCaseFull.getEscalationStatus();
                    active = mentorCaseFull.getActive();
                    caseAssignedTo = mentorCaseFull.getCaseAssignedTo();
                }
                if ((j & 0xcL) != 0L) {
                    j |= incident ? 128L : 64L;
                }
                if ((j & 0xcL) != 0L) {
                    j |= active ? 32L : 16L;
                }
                // Visibility values are the View constants: 0 visible, 4 invisible, 8 gone.
                // canEdit false removes llEditOptions from the layout. An incident case makes
                // llEscalate invisible while it keeps its space.
                editOptionsVisibility = canEdit ? 0 : 8;
                int aggressorSize = aggressor != null ? aggressor.size() : 0;
                victimCount = String.valueOf(victimSize);
                participantCount = String.valueOf(participentSize);
                severityMissing = severity == null;
                locationMissing = location == null;
                escalateVisibility = incident ? 4 : 0;
                // An inactive or missing case picks the inactive hint, and the same active flag
                // enables or disables the input below.
                messageHint = this.etMessageInput.getResources()
                        .getString(active ? R.string.et_send_message_hint : R.string.et_case_inactive_hint);
                aggressorCount = String.valueOf(aggressorSize);
                if ((j & 0xcL) != 0L) {
                    if (severityMissing) {
                        j = j | 0x800L | 0x20000L;
                    } else {
                        j = j | 0x400L | 0x10000L;
                    }
                }
                if ((j & 0xcL) != 0L) {
                    j |= locationMissing ? 0x8000L : 0x4000L;
                }
                // Only an exact, case-sensitive "pending" counts. A null status or any other value
                // picks the plain escalate label and icon.
                boolean equals = escalationStatus != null ? escalationStatus.equals("pending") : false;
                if ((j & 0xcL) != 0L) {
                    if (equals) {
                        j = j | 0x2000L | 524288L;
                    } else {
                        j = j | 0x1000L | 262144L;
                    }
                }
                // With no severity, the reminder container is removed from the layout.
                reminderVisibility = severityMissing ? 8 : 0;
                escalateLabel = equals ? this.escalateText.getResources().getString(R.string.tv_pending)
                        : this.escalateText.getResources().getString(R.string.tv_escalate);
                escalateDrawable = AppCompatResources.getDrawable(this.escalateIcon.getContext(),
                        equals ? R.drawable.ic_escalate_pending : R.drawable.ic_escalate);
            }
            if ((j & 0xeL) != 0L) {
                MutableLiveData<String> message = null;
                if (mentorCaseViewModel != null) {
                    message = mentorCaseViewModel.getMessage();
                }
                // Observer slot 1 for the message, handled the same way as slot 0 for the title.
                updateLiveDataRegistration(1, message);
                if (message != null) {
                    messageValue = message.getValue();
                }
            }
        }
        // The name is read only when the location was present in this pass. A missing location
        // shows the fixed "set location" text instead, and a missing severity shows an empty
        // string.
        String locationText = (j & 0x4000L) != 0L && location != null ? location.getName() : null;
        String severityText = (j & 0x10000L) != 0L && severity != null ? severity.getName() : null;
        if ((j & 0xcL) != 0L) {
            if (locationMissing) {
                locationText = "set location";
            }
            if (severityMissing) {
                severityText = "";
            }
        } else {
            locationText = null;
            severityText = null;
        }
        if ((j & 0xdL) != 0L) {
            TextViewBindingAdapter.setText(this.etEditText, caseTitleValue);
            TextViewBindingAdapter.setText(this.etTitle, caseTitleValue);
        }
        // Text watchers and click listeners are attached only when bit 8 is set, which happens on
        // the first bind or after invalidateAll, and not on each data change.
        if ((j & 8L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.etEditText, null, null, null, this.caseTitleListener);
            TextViewBindingAdapter.setTextWatcher(this.etMessageInput, null, null, null, this.messageListener);
            this.ibClose.setOnClickListener(this.mCallback2);
            this.ivCaseAttachment.setOnClickListener(this.mCallback15);
            this.ivEditTitle.setOnClickListener(this.mCallback3);
            this.ivSaveTitle.setOnClickListener(this.mCallback17);
            this.ivSend.setOnClickListener(this.mCallback16);
            this.llEscalate.setOnClickListener(this.mCallback12);
            this.llAssignMentor.setOnClickListener(this.mCallback11);
            // Click ids by view: messageTypeLayout (6) links mentors, assignMentorLayout (7)
            // updates the location, locationLayout (4) presses the assign mentor chip, and
            // mentorsLayout (5) links mentors.
            this.messageTypeLayout.setOnClickListener(this.mCallback6);
            this.assignMentorLayout.setOnClickListener(this.mCallback7);
            this.victimsLayout.setOnClickListener(this.mCallback8);
            this.aggressorsLayout.setOnClickListener(this.mCallback9);
            this.participantsLayout.setOnClickListener(this.mCallback10);
            this.reminderLayout.setOnClickListener(this.mCallback13);
            this.locationLayout.setOnClickListener(this.mCallback4);
            this.mentorsLayout.setOnClickListener(this.mCallback5);
            this.tvMainAction.setOnClickListener(this.mCallback14);
            this.etTitle.setOnClickListener(this.mCallback1);
        }
        // Case-derived values are set here: titleText gets the severity name, messageTypeText the
        // linked mentors label, assignMentorText the location text, and caseIdText the
        // last-updated string.
        if ((j & 0xcL) != 0L) {
            this.etMessageInput.setHint(messageHint);
            this.etMessageInput.setEnabled(active);
            this.llEditOptions.setVisibility(editOptionsVisibility);
            this.llEscalate.setVisibility(escalateVisibility);
            TextViewBindingAdapter.setText(this.titleText, severityText);
            TextViewBindingAdapter.setText(this.messageTypeText, linkedMentorsLabel);
            TextViewBindingAdapter.setText(this.assignMentorText, locationText);
            TextViewBindingAdapter.setText(this.victimsCountText, victimCount);
            TextViewBindingAdapter.setText(this.aggressorsCountText, aggressorCount);
            TextViewBindingAdapter.setText(this.caseIdText, lastUpdated);
            TextViewBindingAdapter.setText(this.participantsCountText, participantCount);
            ImageViewBindingAdapter.setImageDrawable(this.escalateIcon, escalateDrawable);
            TextViewBindingAdapter.setText(this.escalateText, escalateLabel);
            TextViewBindingAdapter.setText(this.assignedToText, caseAssignedTo);
            TextViewBindingAdapter.setText(this.linkedMentorsText, linkedMentors);
            this.reminderContainer.setVisibility(reminderVisibility);
            TextViewBindingAdapter.setText(this.tvMainAction, mainActionText);
        }
        if ((j & 0xeL) != 0L) {
            TextViewBindingAdapter.setText(this.etMessageInput, messageValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCaseTitle((MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModelMessage((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (9 != variableId) {
            return false;
        }
        setViewModel((MentorCaseViewModel) variable);
        return true;
    }
}
