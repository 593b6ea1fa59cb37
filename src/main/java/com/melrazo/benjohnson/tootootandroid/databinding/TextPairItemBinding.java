/*
 * Base binding for a two-text item with one SetReminderViewModel; getViewModel and setViewModel
 * are aliases for getItemModel and setItemModel, so both names read and write the same mItemModel.
 */
package com.melrazo.benjohnson.tootootandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrazo.benjohnson.tootootandroid.reminder.SetReminderViewModel;
import com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView;

public abstract class TextPairItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final MelrazoTextView note;
    @NonNull
    public final MelrazoTextView tvSetReminder;

    // variables
    @Bindable
    @Nullable
    protected SetReminderViewModel mItemModel;

    protected TextPairItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MelrazoTextView note
            , MelrazoTextView tvSetReminder
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.note = note;
        this.tvSetReminder = tvSetReminder;
    }

    /**
     * Subclasses must store the argument in mItemModel, since both getters return that field.
     */
    public abstract void setItemModel(@Nullable SetReminderViewModel ItemModel);

    public SetReminderViewModel getItemModel() {
        return mItemModel;
    }

    public SetReminderViewModel getViewModel() {
        return mItemModel;
    }

    /**
     * Delegates to the abstract setter, so a subclass's rebind logic runs whichever name is
     * called.
     */
    public void setViewModel(@Nullable SetReminderViewModel viewModel) {
        setItemModel(viewModel);
    }
}
