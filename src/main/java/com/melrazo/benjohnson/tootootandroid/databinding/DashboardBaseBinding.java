/*
 * Base holding the dashboard and overlay frame layouts, which a concrete subclass finds and passes
 * to the constructor; it declares no bound variables.
 */
package com.melrazo.benjohnson.tootootandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DashboardBaseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.FrameLayout dashboardLayout;
    @NonNull
    public final android.widget.FrameLayout overlayLayout;

    /**
     * Both layouts are final, so they stay fixed once the subclass has located them.
     */
    protected DashboardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.FrameLayout dashboardLayout
            , android.widget.FrameLayout overlayLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dashboardLayout = dashboardLayout;
        this.overlayLayout = overlayLayout;
    }
}
