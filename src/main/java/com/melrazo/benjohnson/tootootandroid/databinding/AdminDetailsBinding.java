package com.melrazo.benjohnson.tootootandroid.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrazo.benjohnson.tootootandroid.fragment.adminDashboard.AdminDashboardViewModel;

/**
 * Base for the admin dashboard bindings. Subclasses keep the bound view model in viewModel and
 * must implement setViewModel.
 */
public abstract class AdminDetailsBinding extends ViewDataBinding {

    @Bindable
    protected AdminDashboardViewModel viewModel;
    /**
     * Set once in the constructor and never reassigned.
     */
    public final LinearLayout contents;

    protected AdminDetailsBinding(Object bindingComponent, View root, int localFieldCount,
                                     LinearLayout contents) {
        super(bindingComponent, root, localFieldCount);
        this.contents = contents;
    }
    public abstract void setViewModel(AdminDashboardViewModel viewModel);

    public AdminDashboardViewModel getViewModel() {
        return viewModel;
    }

    public LinearLayout getLlAdminDashboardContents() {
        return contents;
    }
}
