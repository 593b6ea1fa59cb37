/*
 * Fills a mentor-case list item from one MentorCase. The constructor maps 28 view slots and marks
 * the binding for a full refresh, setMentorCase stores the case and raises a dirty bit, and
 * executeBindings reads the case once and writes its fields into three groups of texts. The
 * unassigned, assigned and read groups share the same title, message, date, status and count
 * strings. Whether severity is null decides the visibility of all three group layouts and blanks
 * the status text. No listeners or observed fields are involved, so the views change only when a
 * new case is set or everything is invalidated.
 */
package com.melrazo.benjohnson.tootootandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrazo.educationtwo.R;

public class MentorCaseItemBindingImpl extends MentorCaseItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 21 to 27 hold views that have ids but no bindings; mapBindings is told 28 slots so
     * that indexes 0 through 27 all exist.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_priority, 21);
        sViewsWithIds.put(R.id.ll_unassigned, 22);
        sViewsWithIds.put(R.id.view_unassigned_left, 23);
        sViewsWithIds.put(R.id.iv_unassigned_read, 24);
        sViewsWithIds.put(R.id.ll_assigned, 25);
        sViewsWithIds.put(R.id.view_assigned_left, 26);
        sViewsWithIds.put(R.id.iv_assigned_read, 27);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout itemLayout;
    @NonNull
    private final com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView priorityText;
    @NonNull
    private final android.widget.RelativeLayout unassignedLayout;
    @NonNull
    private final com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView unassignedStatusText;
    @NonNull
    private final com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView unassignedMessageText;
    @NonNull
    private final com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView unassignedTitleText;
    @NonNull
    private final com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView unassignedDateText;
    @NonNull
    private final com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView unassignedNameText;
    @NonNull
    private final com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView unassignedCountText;
    @NonNull
    private final android.widget.RelativeLayout assignedLayout;
    @NonNull
    private final com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView assignedStatusText;
    @NonNull
    private final com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView assignedDateText;
    @NonNull
    private final com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView assignedMessageText;
    @NonNull
    private final com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView assignedToText;
    @NonNull
    private final com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView assignedCountText;
    @NonNull
    private final android.widget.RelativeLayout readLayout;
    @NonNull
    private final com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView readStatusText;
    @NonNull
    private final com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView readMessageText;
    @NonNull
    private final com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView readTitleText;
    @NonNull
    private final com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView readDateText;

    public MentorCaseItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * All seven id-only slots go to the superclass, together with slot 1, the title; the tagged
     * slots 0 and 2 to 20 fill the private fields below.
     */
    private MentorCaseItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[1]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[23]
            );
        // Each view's mapping tag is cleared once the view is held in its field.
        this.itemLayout = (android.widget.RelativeLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.priorityText = (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[10];
        this.priorityText.setTag(null);
        this.unassignedLayout = (android.widget.RelativeLayout) bindings[11];
        this.unassignedLayout.setTag(null);
        this.unassignedStatusText = (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[12];
        this.unassignedStatusText.setTag(null);
        this.unassignedMessageText = (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[13];
        this.unassignedMessageText.setTag(null);
        this.unassignedTitleText = (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[14];
        this.unassignedTitleText.setTag(null);
        this.unassignedDateText = (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[15];
        this.unassignedDateText.setTag(null);
        this.unassignedNameText = (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[16];
        this.unassignedNameText.setTag(null);
        this.unassignedCountText = (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[17];
        this.unassignedCountText.setTag(null);
        this.assignedLayout = (android.widget.RelativeLayout) bindings[18];
        this.assignedLayout.setTag(null);
        this.assignedStatusText = (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[19];
        this.assignedStatusText.setTag(null);
        this.assignedDateText = (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[2];
        this.assignedDateText.setTag(null);
        this.assignedMessageText = (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[20];
        this.assignedMessageText.setTag(null);
        this.assignedToText = (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[3];
        this.assignedToText.setTag(null);
        this.assignedCountText = (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[4];
        this.assignedCountText.setTag(null);
        this.readLayout = (android.widget.RelativeLayout) bindings[5];
        this.readLayout.setTag(null);
        this.readStatusText = (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[6];
        this.readStatusText.setTag(null);
        this.readMessageText = (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[7];
        this.readMessageText.setTag(null);
        this.readTitleText = (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[8];
        this.readTitleText.setTag(null);
        this.readDateText = (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[9];
        this.readDateText.setTag(null);
        // tvMentorCaseTitle comes from slot 1 through the superclass.
        this.tvMentorCaseTitle.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned so the first pass can reach them all; it replaces the
        // all-ones starting flags with the full-refresh bit 0x2.
        invalidateAll();
    }

    /**
     * Bit 0x2 alone falls inside the 0x3 mask, so a full invalidate rereads the case just as
     * setMentorCase does.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True until executeBindings has taken and cleared the current flags.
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
     * Only variable id 2 is accepted, as the case; any other id returns false without touching the
     * binding.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setMentorCase((com.melrazo.benjohnson.tootootandroid.api.MentorCase) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Writes this.mentorCase, the field executeBindings reads, then raises bit 0x1 under the lock
     * and requests a rebind; a null case is allowed and blanks the item on the next pass.
     */
    @Override
    public void setMentorCase(@Nullable com.melrazo.benjohnson.tootootandroid.api.MentorCase MentorCase) {
        this.mentorCase = MentorCase;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * The constructor registers zero local fields, so there is never a field change to handle
     * here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a case set during the pass raises
        // fresh bits and triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once into a local, so a concurrent setMentorCase cannot switch cases
        // partway through the reads.
        com.melrazo.benjohnson.tootootandroid.api.MentorCase mentorCase = this.mentorCase;
        java.lang.String assignedDate = null;
        java.lang.String casePriorityStatus = null;
        java.lang.String assignedTo = null;
        java.lang.String caseTitle = null;
        java.lang.String lastMessage = null;
        java.lang.String fullname = null;
        int linkedMentors = 0;
        com.melrazo.benjohnson.tootootandroid.api.AssignedMentor mentor = null;
        java.lang.String severity = null;
        java.lang.String countLabel = null;
        boolean isNoSeverity = false;
        int isNoSeverityUnassignedBindingBooleanVisibleGone = 0;

        // Both triggers, 0x1 and 0x2, lead here. With a null case every string stays null and
        // linkedMentors stays 0, so countLabel still becomes "0 mentors" and severity counts as
        // missing; with linkedMentors 3 it becomes "3 mentors".
        if ((dirtyFlags & 0x3L) != 0) {



                // All getters run together or not at all, and the locals start out null on each
                // pass, so no value from a previous case carries over.
                if (mentorCase != null) {
                    // read assignedDate
                    assignedDate = mentorCase.formatLastMessageDate();
                    // read mentor
                    mentor = mentorCase.getAssignedMentor();
                    // read mentorCase.caseAssignedTo
                    assignedTo = mentorCase.getCaseAssignedTo();
                    // read linkedMentors
                    linkedMentors = mentorCase.getLinkedMentors();
                    // read mentorCase.severity
                    severity = mentorCase.getSeverity();
                    // read mentorCase.caseTitle
                    caseTitle = mentorCase.getCaseTitle();
                    // read mentorCase.latestMessage
                    lastMessage = mentorCase.getLatestMessage();
                }


                // The mentor's name is read only when getAssignedMentor returned a mentor;
                // otherwise fullname stays null and unassignedNameText is cleared.
                if (mentor != null) {
                    // read mentor.fullname
                    fullname = mentor.getFullname();
                }
            // read (linkedMentors) + (" mentors")
            countLabel = (linkedMentors) + (" mentors");
                // Only null sets isNoSeverity; any non-null value, such as "High", leaves it
                // false.
                if(severity == null) {
                    // read severity == null
                    isNoSeverity = true;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(isNoSeverity) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
                // read isNoSeverity ? View.GONE : View.VISIBLE
                isNoSeverityUnassignedBindingBooleanVisibleGone = ((isNoSeverity) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // With isNoSeverity true the status texts get "" instead of null; otherwise they show the
        // severity string itself, for example "High".
        if ((dirtyFlags & 0x3L) != 0) {
                // read isNoSeverity ? "" : severity
                casePriorityStatus = ((isNoSeverity) ? ("") : (severity));
        }

        // All three group layouts share one visibility value: GONE when severity is null and
        // VISIBLE otherwise, so a case without a severity hides every group.
        if ((dirtyFlags & 0x3L) != 0) {

            // priorityText receives countLabel, the same text as the unassigned and assigned count
            // fields.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priorityText, countLabel);

            this.unassignedLayout.setVisibility(isNoSeverityUnassignedBindingBooleanVisibleGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unassignedStatusText, casePriorityStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unassignedMessageText, lastMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unassignedTitleText, caseTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unassignedDateText, assignedDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unassignedNameText, fullname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unassignedCountText, countLabel);

            this.assignedLayout.setVisibility(isNoSeverityUnassignedBindingBooleanVisibleGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.assignedStatusText, casePriorityStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.assignedDateText, assignedDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.assignedMessageText, lastMessage);
            // Only the assigned group shows caseAssignedTo; the unassigned group shows the
            // mentor's fullname instead.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.assignedToText, assignedTo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.assignedCountText, countLabel);

            // The read group has no name or count text, only status, message, title and date.
            this.readLayout.setVisibility(isNoSeverityUnassignedBindingBooleanVisibleGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.readStatusText, casePriorityStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.readMessageText, lastMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.readTitleText, caseTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.readDateText, assignedDate);
            // tvMentorCaseTitle shows the same caseTitle as the unassigned and read title texts.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMentorCaseTitle, caseTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mentorCase
        flag 1 (0x2L): null
        flag 2 (0x4L) to flag 5 (0x20L): branches of mentorCase.severity == null
    flag mapping end*/
}
