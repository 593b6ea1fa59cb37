/*
 * Exposes the layout's views as final public fields for screen code. A subclass finds those views,
 * passes them to the constructor and implements setViewModel, which controls how a model is stored
 * and bound.
 */
package com.melrazo.benjohnson.tootootandroid.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrazo.benjohnson.tootootandroid.fragment.adminDashboard.AdminDashboardViewModel;
import com.melrazo.benjohnson.tootootandroid.view.MelrazoEditText;
import com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView;

/**
 * Base binding for the admin dashboard: a root layout, five text views and a search input, plus an
 * AdminDashboardViewModel variable. The view fields are final and set once from the subclass
 * constructor.
 */
public abstract class AdminDashboardMessageBinding extends ViewDataBinding {

    // views
    @NonNull
    public final LinearLayout llTemplateOverlay;
    @NonNull
    public final MelrazoTextView firstText;
    @NonNull
    public final MelrazoTextView secondText;
    @NonNull
    public final MelrazoTextView thirdText;
    @NonNull
    public final MelrazoTextView fourthText;
    @NonNull
    public final MelrazoTextView fifthText;
    @NonNull
    public final MelrazoEditText searchInput;

    // variables
    @Bindable
    @Nullable
    protected AdminDashboardViewModel mViewModel;

    /**
     * Arguments are assigned by position. Five of them are MelrazoTextViews, so a subclass that
     * passes them in another order still compiles but leaves each field pointing at the wrong
     * view.
     */
    protected AdminDashboardMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout llTemplateOverlay
            , MelrazoTextView firstText
            , MelrazoTextView secondText
            , MelrazoTextView thirdText
            , MelrazoTextView fourthText
            , MelrazoTextView fifthText
            , MelrazoEditText searchInput
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llTemplateOverlay = llTemplateOverlay;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.searchInput = searchInput;
    }

    //getters
    @Nullable
    public AdminDashboardViewModel getViewModel() {
        // Returns whatever mViewModel holds, which is null until a model has been set.
        return mViewModel;
    }

    /**
     * Subclasses decide how a new model is stored and rebound; as the annotation shows, null is
     * accepted.
     */
    public abstract void setViewModel(@Nullable AdminDashboardViewModel ViewModel);
}
