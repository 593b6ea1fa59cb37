/*
 * Shows a Tenant's name and formatted distance in two text views of a list row. setTenant stores
 * the tenant, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2 instead.
 * executeBindings takes and clears the flags under the lock and rewrites both texts when either
 * bit is set, so a null tenant empties them.
 */
package com.melrazo.benjohnson.tootootandroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melrazo.benjohnson.tootootandroid.api.Tenant;
import com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView;
import com.melrazo.educationtwo.R;

/**
 * Binds a school of the school list: its name and its distance from the device.
 */
public class TenantItemBindingImpl extends TenantItemBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The selection image is found by id at index 3, and the other three views sit at indexes
        // 0 to 2. That is why mapBindings is asked for 4 slots.
        sViewsWithIds.put(R.id.iv_user_selection, 3);
    }

    /**
     * Starts with every bit set, so bindings count as pending until the constructor's
     * invalidateAll replaces the value with 0x2.
     */
    private long dirtyFlags = -1L;

    public TenantItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TenantItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (RelativeLayout) bindings[0]
                , (MelrazoTextView) bindings[1]
                , (MelrazoTextView) bindings[2]
        );
        this.container.setTag(null);
        this.nameText.setTag(null);
        this.tvDistance.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing. A pending 0x1 is still covered, because executeBindings
            // tests the mask 0x3.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 6 is the tenant's variable id
        if (6 == variableId) {
            setTenant((Tenant) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setTenant(@Nullable Tenant tenant) {
        this.mTenant = tenant;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Tenant tenant = mTenant;
        // Example: after only setTenant the flags are 0x1, 0x1 & 0x3 is nonzero, and both texts
        // are rewritten. With no tenant set, both are set to null.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, tenant != null ? tenant.getName() : null);
            TextViewBindingAdapter.setText(this.tvDistance, tenant != null ? tenant.getLocationDistanceFormatted() : null);
        }
    }
}
