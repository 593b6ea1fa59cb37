/*
 * Abstract base binding for a user details layout. It holds a RecyclerView for notification
 * settings, name and email text views, and a bindable UserDetailsViewModel. getViewModel returns
 * that field, which stays null until a subclass sets it.
 */
package com.melrazo.benjohnson.tootootandroid.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrazo.benjohnson.tootootandroid.fragment.userdetails.UserDetailsViewModel;
import com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView;

/**
 * Base binding for the user details screen. Subclasses implement setViewModel.
 */
public abstract class UserDetailsBinding extends ViewDataBinding {
    public final RecyclerView rvNotificationSettings;
    public final MelrazoTextView nameText;
    public final MelrazoTextView emailText;
    @Bindable
    protected UserDetailsViewModel userDetailsViewModel;

    public abstract void setViewModel(UserDetailsViewModel userDetailsViewModel);

    /**
     * The three views are stored in argument order, and _localFieldCount goes to ViewDataBinding
     * as the number of observed fields.
     */
    protected UserDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvNotificationSettings, MelrazoTextView nameText, MelrazoTextView emailText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvNotificationSettings = rvNotificationSettings;
        this.nameText = nameText;
        this.emailText = emailText;
    }

    public UserDetailsViewModel getViewModel() {
        return userDetailsViewModel;
    }
}
