/*
 * Holds the onboarding screen's views and sends taps on the done button to an AppSetupViewModel.
 * The constructor maps four slots and gives the done button a click listener with source 1. It
 * then requests a first pass that has nothing to bind, since no view takes a value from the view
 * model. The view model is read only at click time, so setting or replacing it needs no rebinding.
 */
package com.melrazo.benjohnson.tootootandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.melrazo.benjohnson.tootootandroid.activity.appSetup.AppSetupViewModel;
import com.melrazo.benjohnson.tootootandroid.listeners.ClickListener;
import com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView;
import com.melrazo.benjohnson.tootootandroid.view.OnBoardingView;
import com.melrazo.educationtwo.R;

/**
 * Binds the onboarding layout: the drawing, the pages that move it, and the done button, which
 * hands on to AppSetupViewModel.onBoardingDoneBtnPressed.
 */
public class OnboardingBinding extends ViewDataBinding implements ClickListener.ClickCallback {
    /**
     * No includes. Slot 1, the done button, comes from its layout tag, while slots 2 and 3 are
     * found by the ids below.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ob_view, 2);
        sViewsWithIds.put(R.id.vp_onboarding, 3);
    }

    public final MelrazoTextView doneButton;
    public final OnBoardingView onBoardingView;
    public final ViewPager pager;

    @Bindable
    protected AppSetupViewModel mViewModel;

    public OnboardingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private OnboardingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.doneButton = (MelrazoTextView) bindings[1];
        this.doneButton.setTag(null);
        this.onBoardingView = (OnBoardingView) bindings[2];
        this.pager = (ViewPager) bindings[3];
        this.doneButton.setOnClickListener(new ClickListener(this, 1));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void onItemClick(int sourceId, View view) {
        // The source id is not checked, because only the done button carries this callback. A tap
        // before setViewModel, or after it is set to null, does nothing.
        AppSetupViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onBoardingDoneBtnPressed();
        }
    }

    public AppSetupViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(@Nullable AppSetupViewModel viewModel) {
        this.mViewModel = viewModel;
        // 9 is the view model's variable id
        notifyPropertyChanged(9);
    }

    @Override
    public void invalidateAll() {
        // Only schedules a pass; executeBindings does nothing, so this has no visible effect on
        // the views.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // No dirty state is tracked, so this reports false even right after invalidateAll.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (9 == variableId) {
            setViewModel((AppSetupViewModel) variable);
            return true;
        }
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
