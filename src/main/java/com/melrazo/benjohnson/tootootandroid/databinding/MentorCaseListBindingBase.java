/*
 * Holds the views of a mentor case list layout as public final fields: a content frame, six
 * RecyclerViews and seven MelrazoTextView labels. It also keeps the MentorCaseListViewModel they
 * are bound against. A concrete subclass locates the views, passes them up through the constructor
 * and implements setViewModel, while getViewModel reads the stored model back. No view field can
 * be reassigned after construction, so a reference taken from this binding stays the same for the
 * binding's whole life.
 */
package com.melrazo.benjohnson.tootootandroid.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrazo.benjohnson.tootootandroid.fragment.mentorDashboard.mentorCaseList.MentorCaseListViewModel;

public abstract class MentorCaseListBindingBase extends ViewDataBinding {

    public final android.widget.FrameLayout contentFrame;
    public final androidx.recyclerview.widget.RecyclerView rvAssigned;
    public final androidx.recyclerview.widget.RecyclerView rvAssignedToOthers;
    public final androidx.recyclerview.widget.RecyclerView rvInactive;
    public final androidx.recyclerview.widget.RecyclerView rvLinked;
    public final androidx.recyclerview.widget.RecyclerView rvPriority;
    public final androidx.recyclerview.widget.RecyclerView rvUnasigned;
    public final com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView tvAssigned;
    public final com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView tvAssignedToOthers;
    public final com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView tvDashboardAction;
    public final com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView tvInactive;
    public final com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView tvLinked;
    public final com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView tvPriority;
    public final com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView tvUnasigned;
    @Bindable
    protected MentorCaseListViewModel mViewModel;

    /**
     * All fourteen views are assigned by position. Six RecyclerViews share one type and seven
     * MelrazoTextViews share another, so a reordered argument in the subclass's super call
     * compiles and binds the wrong list or label.
     */
    protected MentorCaseListBindingBase(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout contentFrame, androidx.recyclerview.widget.RecyclerView rvAssigned, androidx.recyclerview.widget.RecyclerView rvAssignedToOthers, androidx.recyclerview.widget.RecyclerView rvInactive, androidx.recyclerview.widget.RecyclerView rvLinked, androidx.recyclerview.widget.RecyclerView rvPriority, androidx.recyclerview.widget.RecyclerView rvUnasigned, com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView tvAssigned, com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView tvAssignedToOthers, com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView tvDashboardAction, com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView tvInactive, com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView tvLinked, com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView tvPriority, com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView tvUnasigned) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentFrame = contentFrame;
        this.rvAssigned = rvAssigned;
        this.rvAssignedToOthers = rvAssignedToOthers;
        this.rvInactive = rvInactive;
        this.rvLinked = rvLinked;
        this.rvPriority = rvPriority;
        this.rvUnasigned = rvUnasigned;
        this.tvAssigned = tvAssigned;
        this.tvAssignedToOthers = tvAssignedToOthers;
        this.tvDashboardAction = tvDashboardAction;
        this.tvInactive = tvInactive;
        this.tvLinked = tvLinked;
        this.tvPriority = tvPriority;
        this.tvUnasigned = tvUnasigned;
    }

    public abstract void setViewModel(@Nullable MentorCaseListViewModel mViewModel);

    /**
     * Returns the stored field unchecked, so the result is null before the first assignment or
     * after null was set.
     */
    public MentorCaseListViewModel getViewModel() {
        return mViewModel;
    }
}
