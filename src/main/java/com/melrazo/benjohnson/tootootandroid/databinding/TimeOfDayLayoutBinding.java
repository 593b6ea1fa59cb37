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
    public final LinearLayout dashboardContainer;
    public final RecyclerView messagesList;
    public final NestedScrollView dashboardHeaderScroll;
    public final TimeOfDayView dashboardHeader;
    public final View viewLine;

    /**
     * Views arrive already cast from the subclass's bindings array; localFieldCount is how many
     * observables the subclass registers.
     */
    protected TimeOfDayLayoutBinding(Object bindingComponent, View root, int localFieldCount
        , FrameLayout dashboardFrame
        , LinearLayout dashboardContainer
        , RecyclerView messagesList
        , NestedScrollView dashboardHeaderScroll
        , TimeOfDayView dashboardHeader
        , View viewLine
    ) {
        super(bindingComponent, root, localFieldCount);
        this.dashboardFrame = dashboardFrame;
        this.dashboardContainer = dashboardContainer;
        this.messagesList = messagesList;
        this.dashboardHeaderScroll = dashboardHeaderScroll;
        this.dashboardHeader = dashboardHeader;
        this.viewLine = viewLine;
    }

    public abstract void setViewModel(DashboardViewModel viewModel);

    public TimeOfDayView getTimeOfDayView() {
        return dashboardHeader;
    }

    public RecyclerView getRvCases() {
        return messagesList;
    }

    public NestedScrollView getScrollView() {
        return dashboardHeaderScroll;
    }

    public View getViewCaseListDiv() {
        return viewLine;
    }

    public LinearLayout getContentsLayout() {
        return dashboardContainer;
    }

    public DashboardViewModel getViewModel() {
        return viewModel;
    }
}
