package com.melrazo.benjohnson.tootootandroid.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrazo.benjohnson.tootootandroid.fragment.mentorDashboard.mentorCaseList.MentorCaseListViewModel;

/**
 * Holds the views of the mentor case list layout and the bindable MentorCaseListViewModel. A
 * concrete subclass resolves the views and binds them.
 */
public abstract class MentorCaseListBindingBase extends ViewDataBinding {

    public final android.widget.FrameLayout contentFrame;
    public final androidx.recyclerview.widget.RecyclerView pendingCasesList;
    public final androidx.recyclerview.widget.RecyclerView activeCasesList;
    public final androidx.recyclerview.widget.RecyclerView closedCasesList;
    public final androidx.recyclerview.widget.RecyclerView archivedCasesList;
    public final androidx.recyclerview.widget.RecyclerView studentsList;
    public final androidx.recyclerview.widget.RecyclerView mentorsList;
    public final com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView headerText;
    public final com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView emptyText;
    public final com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView statusText;
    public final com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView dateText;
    public final com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView durationText;
    public final com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView ratingText;
    public final com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView summaryText;
    /**
     * Assigned through setViewModel, which accepts null.
     */
    @Bindable
    protected MentorCaseListViewModel mViewModel;

    /**
     * All fourteen views are assigned by position. Six RecyclerViews share one type and seven
     * MelrazoTextViews share another, so a reordered argument in the subclass's super call
     * compiles and binds the wrong list or label.
     */
    protected MentorCaseListBindingBase(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout contentFrame, androidx.recyclerview.widget.RecyclerView pendingCasesList, androidx.recyclerview.widget.RecyclerView activeCasesList, androidx.recyclerview.widget.RecyclerView closedCasesList, androidx.recyclerview.widget.RecyclerView archivedCasesList, androidx.recyclerview.widget.RecyclerView studentsList, androidx.recyclerview.widget.RecyclerView mentorsList, com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView headerText, com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView emptyText, com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView statusText, com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView dateText, com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView durationText, com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView ratingText, com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView summaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentFrame = contentFrame;
        this.pendingCasesList = pendingCasesList;
        this.activeCasesList = activeCasesList;
        this.closedCasesList = closedCasesList;
        this.archivedCasesList = archivedCasesList;
        this.studentsList = studentsList;
        this.mentorsList = mentorsList;
        this.headerText = headerText;
        this.emptyText = emptyText;
        this.statusText = statusText;
        this.dateText = dateText;
        this.durationText = durationText;
        this.ratingText = ratingText;
        this.summaryText = summaryText;
    }

    public abstract void setViewModel(@Nullable MentorCaseListViewModel mViewModel);

    public androidx.recyclerview.widget.RecyclerView getRvPriority() {
        return studentsList;
    }

    public com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView getTvPriority() {
        return ratingText;
    }

    public androidx.recyclerview.widget.RecyclerView getRvUnasigned() {
        return mentorsList;
    }

    public com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView getTvUnasigned() {
        return summaryText;
    }

    public androidx.recyclerview.widget.RecyclerView getRvAssigned() {
        return pendingCasesList;
    }

    public com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView getTvAssigned() {
        return headerText;
    }

    public androidx.recyclerview.widget.RecyclerView getRvAssignedToOthers() {
        return activeCasesList;
    }

    public com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView getTvAssignedToOthers() {
        return emptyText;
    }

    public androidx.recyclerview.widget.RecyclerView getRvLinked() {
        return archivedCasesList;
    }

    public com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView getTvLinked() {
        return durationText;
    }

    public androidx.recyclerview.widget.RecyclerView getRvInactive() {
        return closedCasesList;
    }

    public com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView getTvInactive() {
        return dateText;
    }

    public com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView getTvDashboardAction() {
        return statusText;
    }

    public MentorCaseListViewModel getViewModel() {
        return mViewModel;
    }
}
