/*
 * Wires a layout that has no variables and no views to bind: setting any variable is refused,
 * nothing is ever pending, and each rebind pass does nothing.
 */
package com.melrazo.benjohnson.tootootandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds the splash layout, which has no views or variables of its own.
 */
public class SplashBinding extends BaseBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public SplashBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Asks mapBindings for a one-slot array, enough for the root alone. With no includes and
        // no id table nothing else is looked up, and the array is not kept.
        mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
