/*
 * Fills the five text views of a case header from one MentorCase. setCase stores the case, marks
 * dirty flag 0x1, notifies property id 2 and requests a rebind; invalidateAll instead marks flag
 * 0x2. executeBindings then swaps the flag word out under the lock and, when either flag is set,
 * reads the case once and writes every text. The id, mentor count and assigned mentor's full name
 * become derived strings. The other two texts are the case's own values. A null case still
 * produces text, because the numbers default to zero.
 */
package com.melrazo.benjohnson.tootootandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrazo.educationtwo.R;

public class CaseHeaderBindingImpl extends MentorCaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // view_left is mapped only by id into slot 6 and is handed to the superclass; no
        // expression here writes to it.
        sViewsWithIds.put(R.id.view_left, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout headerLayout;
    /**
     * Slots 1 to 5 are text views that executeBindings writes on every pass.
     */
    @NonNull
    private final com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView caseIdText;
    @NonNull
    private final com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView lastMessageText;
    @NonNull
    private final com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView mentorNameText;
    @NonNull
    private final com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView mentorCountText;
    @NonNull
    private final com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView latestMessageText;

    /**
     * All bits are set until the constructor's invalidateAll call narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public CaseHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root LinearLayout at 0, the five text views at 1 to 5, and view_left at
        // 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CaseHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            );
        this.headerLayout = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once the view has been captured in its field, and the root is
        // then tagged with this binding by setRootTag.
        this.headerLayout.setTag(null);
        this.caseIdText = (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[1];
        this.caseIdText.setTag(null);
        this.lastMessageText = (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[2];
        this.lastMessageText.setTag(null);
        this.mentorNameText = (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[3];
        this.mentorNameText.setTag(null);
        this.mentorCountText = (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[4];
        this.mentorCountText.setTag(null);
        this.latestMessageText = (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[5];
        this.latestMessageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 stands for a full refresh. executeBindings tests the mask 0x3, so this
                // flag alone makes it recompute and rewrite all five texts.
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
        // Variable id 2 is the case. Any other id is rejected by returning false, and nothing is
        // stored.
        if (2 == variableId) {
            setCase((com.melrazo.benjohnson.tootootandroid.api.MentorCase) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCase(@Nullable com.melrazo.benjohnson.tootootandroid.api.MentorCase Case) {
        // The field is assigned before the flag is set, so the rebind that follows reads the new
        // case. The assignment itself is not under the lock.
        this.mCase = Case;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String caseMentorFullname = null;
        java.lang.String caseLastMessage = null;
        java.lang.String caseIdString = null;
        long caseId = 0;
        int caseMentorCount = 0;
        com.melrazo.benjohnson.tootootandroid.api.MentorCase Case = mCase;
        java.lang.String caseMentorCountString = null;
        java.lang.String caseLatestMessage = null;
        com.melrazo.benjohnson.tootootandroid.api.AssignedMentor caseMentor = null;

        // Flag 0x1 comes from setCase and 0x2 from invalidateAll. Either one triggers the full
        // read, because every text depends on the case.
        if ((dirtyFlags & 0x3L) != 0) {



                // When the case is null, caseId and caseMentorCount keep their zero defaults and
                // the three string reads stay null. The view then shows "Case ID - 0" and "0
                // mentors", and the other three text views are cleared.
                if (Case != null) {
                    // read Case.lastMessage
                    caseLastMessage = Case.formatLastMessageDate();
                    // read Case.mentor
                    caseMentor = Case.getAssignedMentor();
                    // read Case.id
                    caseId = Case.getId();
                    // read Case.mentorCount
                    caseMentorCount = Case.getLinkedMentors();
                    // read Case.latestMessage
                    caseLatestMessage = Case.getLatestMessage();
                }


                // read Case.mentor.fullname
                caseMentorFullname = (caseMentor) != (null) ? caseMentor.getFullname() : null;
                // read ("Case ID - ")+(Case.id)
                caseIdString = ("Case ID - ") + (caseId);
                // read (Case.mentorCount)+(" mentors")
                caseMentorCountString = (caseMentorCount) + (" mentors");
        }
        // Same mask as the read block, so the texts are written exactly when they were recomputed
        // and never with stale values.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.caseIdText, caseIdString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastMessageText, caseLastMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mentorNameText, caseMentorFullname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mentorCountText, caseMentorCountString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.latestMessageText, caseLatestMessage);
        }
    }
    /* flag mapping
        flag 0 (0x1L): Case
        flag 1 (0x2L): null
    flag mapping end*/
}
