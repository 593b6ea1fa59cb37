/*
 * Binds a three-slot layout: slot 0 is the root, slot 1 a cancel view and slot 2 the inherited
 * textView. Each clickable view gets a ClickListener carrying its id, and onItemClick routes that
 * id to the view model. The view model is stored by setViewModel or setVariable with id 9 and read
 * only when a click arrives. Nothing is bound into the views, so the bind lifecycle overrides do
 * nothing.
 */
package com.melrazo.benjohnson.tootootandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.melrazo.benjohnson.tootootandroid.escalate.EscalateCaseViewModel;
import com.melrazo.benjohnson.tootootandroid.listeners.ClickListener;
import com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView;

/**
 * Binds the escalate screen: slot 1 cancels, slot 2 (textView) escalates.
 */
public class EscalateCaseBinding extends TextItemBinding implements ClickListener.ClickCallback {
    public EscalateCaseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The null id map works because all three views are found by their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private EscalateCaseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only slot 2 goes to the superclass; the cancel view is kept only through its listener.
        super(bindingComponent, root, 0, (MelrazoTextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        ((View) bindings[1]).setOnClickListener(new ClickListener(this, 1));
        this.textView.setTag(null);
        this.textView.setOnClickListener(new ClickListener(this, 2));
        setRootTag(root);
    }

    @Override
    public void onItemClick(int sourceId, View view) {
        EscalateCaseViewModel viewModel = mViewModel;
        if (viewModel == null) {
            // Clicks before a view model is set are dropped.
            return;
        }
        if (sourceId == 1) {
            viewModel.onCancelPressed();
        } else {
            viewModel.onEscalateClicked(view);
        }
    }

    @Override
    public void setViewModel(@Nullable EscalateCaseViewModel viewModel) {
        this.mViewModel = viewModel;
        // 9 is the view model's variable id
        notifyPropertyChanged(9);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (9 == variableId) {
            setViewModel((EscalateCaseViewModel) variable);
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
