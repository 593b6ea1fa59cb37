/*
 * Declares the abstract binding for a time-of-day dashboard layout. It holds a DashboardViewModel
 * variable and six views supplied by a subclass constructor. Subclasses implement setViewModel,
 * and getViewModel returns whatever that setter stored in the protected field.
 */
package com.melrazo.benjohnson.tootootandroid.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrazo.benjohnson.tootootandroid.dashboard.DashboardViewModel;
import com.melrazo.benjohnson.tootootandroid.view.TimeOfDayView;

/**
 * Base class for data binding implementations
 */
public abstract class TimeOfDayLayoutBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected DashboardViewModel viewModel;

    // views
    public final FrameLayout dashboardFrame;
    public final LinearLayout contentsLayout;
    public final RecyclerView rvCases;
    public final NestedScrollView scrollView;
    public final TimeOfDayView timeOfDayView;
    public final View viewCaseListDiv;

    /**
     * localFieldCount goes unchanged to ViewDataBinding. Each view argument is kept in a public
     * final field, so the views cannot change for the life of the binding.
     */
    protected TimeOfDayLayoutBinding(Object bindingComponent, View root, int localFieldCount
        , FrameLayout dashboardFrame
        , LinearLayout contentsLayout
        , RecyclerView rvCases
        , NestedScrollView scrollView
        , TimeOfDayView timeOfDayView
        , View viewCaseListDiv
    ) {
        super(bindingComponent, root, localFieldCount);
        this.dashboardFrame = dashboardFrame;
        this.contentsLayout = contentsLayout;
        this.rvCases = rvCases;
        this.scrollView = scrollView;
        this.timeOfDayView = timeOfDayView;
        this.viewCaseListDiv = viewCaseListDiv;
    }

    /**
     * Implementations need to assign the viewModel field, because getViewModel reads only that
     * field.
     */
    public abstract void setViewModel(DashboardViewModel viewModel);

    public DashboardViewModel getViewModel() {
        return viewModel;
    }
}
