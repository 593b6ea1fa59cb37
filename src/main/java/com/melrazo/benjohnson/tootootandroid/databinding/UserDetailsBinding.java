package com.melrazo.benjohnson.tootootandroid.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrazo.benjohnson.tootootandroid.fragment.userdetails.UserDetailsViewModel;
import com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView;

/**
 * Base binding for the user details screen. Subclasses implement setViewModel; i is the observed
 * field count passed through to ViewDataBinding.
 */
public abstract class UserDetailsBinding extends ViewDataBinding {
    public final RecyclerView itemList;
    public final MelrazoTextView nameText;
    public final MelrazoTextView emailText;
    @Bindable
    protected UserDetailsViewModel userDetailsViewModel;

    public abstract void setViewModel(UserDetailsViewModel userDetailsViewModel2);

    protected UserDetailsBinding(Object obj, View view, int i, RecyclerView recyclerView, MelrazoTextView melrazoTextView, MelrazoTextView melrazoTextView2) {
        super(obj, view, i);
        this.itemList = recyclerView;
        this.nameText = melrazoTextView;
        this.emailText = melrazoTextView2;
    }

    public RecyclerView getRvNotificationSettings() {
        return itemList;
    }

    public UserDetailsViewModel getViewModel() {
        return userDetailsViewModel;
    }
}
