/*
 * Turns the change-PIN layout into a binding whose twelve keys each report their own slot number
 * to one click handler. mapBindings fills an 18-entry array: tagged views take slots 0 to 12, and
 * the ids below add slots 13 to 17. The constructor hands slots 13 to 17 to the superclass and
 * attaches a ClickListener to each key. onItemClick turns a slot into a view model call. The view
 * model is stored by setViewModel and read only when a key is pressed, so no bind pass ever has
 * work to do.
 */
package com.melrazo.benjohnson.tootootandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.melrazo.benjohnson.tootootandroid.changepin.ChangePincodeViewModel;
import com.melrazo.benjohnson.tootootandroid.listeners.ClickListener;
import com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView;
import com.melrazo.educationtwo.R;

/**
 * Binds the change-PIN keypad: slot 1 is "forgot", slots 2 to 11 the digits laid out by column as
 * on the login keypad, slot 12 the backspace. Each click goes to the view model.
 */
public class ChangePincodeBinding extends FragmentChangePincodeBinding implements ClickListener.ClickCallback {
    /**
     * Maps each view id to its slot in the bindings array, placing the title and the four dots
     * after the tagged key slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 13);
        sViewsWithIds.put(R.id.view_key1, 14);
        sViewsWithIds.put(R.id.view_key2, 15);
        sViewsWithIds.put(R.id.view_key3, 16);
        sViewsWithIds.put(R.id.view_key4, 17);
    }

    /** The digit of each of the slots 2 to 11. */
    private static final int[] DIGITS = {1, 4, 7, 2, 5, 8, 0, 3, 6, 9};

    /**
     * Sized 13 so a slot number indexes it directly; index 0 stays unused.
     */
    private final View[] keys = new View[13];

    public ChangePincodeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array size, covering slots 0 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private ChangePincodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts of slots 13 to 17 must follow the superclass parameter order: title, then the
        // four dots.
        super(bindingComponent, root, 0, (MelrazoTextView) bindings[13], (View) bindings[14],
                (View) bindings[15], (View) bindings[16], (View) bindings[17]);
        ((View) bindings[0]).setTag(null);
        // The slot number doubles as the click source id that onItemClick receives.
        for (int slot = 1; slot <= 12; slot++) {
            keys[slot] = (View) bindings[slot];
            keys[slot].setTag(null);
            keys[slot].setOnClickListener(new ClickListener(this, slot));
        }
        setRootTag(root);
    }

    @Override
    public void onItemClick(int sourceId, View view) {
        ChangePincodeViewModel viewModel = mViewModel;
        // A key pressed before a view model is set does nothing.
        if (viewModel == null) {
            return;
        }
        if (sourceId == 1) {
            viewModel.forgotPressed();
        } else if (sourceId == 12) {
            viewModel.backSpacePressed();
        } else {
            // Slots 2 to 11 index DIGITS from 0: slot 2 gives 1, slot 8 gives 0 and slot 11 gives
            // 9.
            viewModel.keyPressed(DIGITS[sourceId - 2]);
        }
    }

    @Override
    public void setViewModel(@Nullable ChangePincodeViewModel viewModel) {
        this.mViewModel = viewModel;
        // 9 is the view model's variable id
        notifyPropertyChanged(9);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false, which tells the caller this layout has no such variable.
        if (9 == variableId) {
            setViewModel((ChangePincodeViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Empty, because no value is bound into the views and no dirty state is kept.
     */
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
