/*
 * Shared base for admin dashboard bindings: it holds the bindable view model and the contents
 * LinearLayout passed up by a subclass constructor, which getters and subclasses read.
 */
package com.melrazo.benjohnson.tootootandroid.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrazo.benjohnson.tootootandroid.fragment.adminDashboard.AdminDashboardViewModel;

public abstract class AdminDetailsBinding extends ViewDataBinding {

    @Bindable
    protected AdminDashboardViewModel viewModel;
    public final LinearLayout llAdminDashboardContents;

    protected AdminDetailsBinding(Object bindingComponent, View root, int localFieldCount,
                                     LinearLayout llAdminDashboardContents) {
        super(bindingComponent, root, localFieldCount);
        this.llAdminDashboardContents = llAdminDashboardContents;
    }
    /**
     * The cancel binding's version stores into the protected field and requests a rebind, so
     * getViewModel returns null until it runs.
     */
    public abstract void setViewModel(AdminDashboardViewModel viewModel);

    public AdminDashboardViewModel getViewModel() {
        return viewModel;
    }
}
