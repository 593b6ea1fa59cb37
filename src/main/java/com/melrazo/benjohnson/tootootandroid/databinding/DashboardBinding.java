/*
 * Concrete binding for the dashboard layout: it maps the root coordinator layout and the two frame
 * layouts by resource id and binds no expressions. Its single dirty bit only records that a rebind
 * was requested, and executeBindings merely clears it.
 */
package com.melrazo.benjohnson.tootootandroid.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrazo.educationtwo.R;

public class DashboardBinding extends DashboardBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views are located by resource id: fl_dashboard lands in slot 1 and fl_dashboard_overlay
        // in slot 2, while slot 0 is the root, giving the three slots asked of mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_dashboard, 1);
        sViewsWithIds.put(R.id.fl_dashboard_overlay, 2);
    }

    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout dashboardRoot;
    private long dirtyFlags = -1L;

    public DashboardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DashboardBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.FrameLayout) bindings[2]
        );
        this.dashboardRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.dashboardRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts every variable id and stores nothing, so any call returns true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no expressions to evaluate, a binding pass only resets the flags, so hasPendingBindings
     * reports false afterwards.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
