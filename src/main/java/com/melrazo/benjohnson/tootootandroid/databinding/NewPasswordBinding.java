/*
 * Wires the first-login new-password form to a ChangePasswordViewModel without ever pushing values
 * from the view model into the views. The constructor maps five slots and attaches the click
 * listeners and after-text watchers once. Each of them reads mViewModel only when an event fires,
 * so a view model set later, or swapped, is picked up with no rebinding. That is also why
 * invalidateAll, hasPendingBindings and executeBindings have nothing to do.
 */
package com.melrazo.benjohnson.tootootandroid.databinding;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.melrazo.benjohnson.tootootandroid.listeners.ClickListener;
import com.melrazo.benjohnson.tootootandroid.settings.ChangePasswordViewModel;
import com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView;

/**
 * Binds the new-password screen of the first login: slot 1 cancels, slots 2 and 3 write the
 * password and its confirmation into the view model, slot 4 (titleView) is the done button.
 */
public class NewPasswordBinding extends SettingsTitleBinding implements ClickListener.ClickCallback {
    private final EditText passwordEdit;
    private final EditText confirmEdit;

    public NewPasswordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private NewPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MelrazoTextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        ((View) bindings[1]).setOnClickListener(new ClickListener(this, 1));
        this.passwordEdit = (EditText) bindings[2];
        this.passwordEdit.setTag(null);
        this.confirmEdit = (EditText) bindings[3];
        this.confirmEdit.setTag(null);
        this.titleView.setTag(null);
        this.titleView.setOnClickListener(new ClickListener(this, 4));
        // The lambda is the after-text-changed watcher, and each edit copies the whole text:
        // typing "ab" stores "a", then "ab". With no view model the edit is dropped.
        TextViewBindingAdapter.setTextWatcher(passwordEdit, null, null,
                (Editable s) -> write(mViewModel == null ? null : mViewModel.getPassword(), s), null);
        TextViewBindingAdapter.setTextWatcher(confirmEdit, null, null,
                (Editable s) -> write(mViewModel == null ? null : mViewModel.getConfirm(), s), null);
        setRootTag(root);
    }

    /**
     * Does nothing for a null LiveData. setValue is the main-thread LiveData call, which matches
     * the thread text watchers fire on.
     */
    private static void write(@Nullable MutableLiveData<String> field, Editable text) {
        if (field != null) {
            field.setValue(text.toString());
        }
    }

    @Override
    public void onItemClick(int sourceId, View view) {
        ChangePasswordViewModel viewModel = mViewModel;
        if (viewModel == null) {
            return;
        }
        // Source 1 is the cancel view. Any other id, here only 4 from titleView, counts as done
        // and passes the tapped view on.
        if (sourceId == 1) {
            viewModel.onCancelPressed();
        } else {
            viewModel.onDoneClicked(view);
        }
    }

    @Override
    public void setViewModel(@Nullable ChangePasswordViewModel viewModel) {
        this.mViewModel = viewModel;
        // 9 is the view model's variable id
        notifyPropertyChanged(9);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (9 == variableId) {
            setViewModel((ChangePasswordViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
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
