/*
 * Fills a notification setting row from one MelrazoNotification: the name goes to the inherited
 * descriptionText, the description to a second text view, and the status sets the inherited
 * switch. The binding runs one way only; nothing here listens to the switch, so toggling it
 * changes only the view. Dirty bit 0x2 marks a full invalidation and 0x1 a replaced notification,
 * and either one reruns the whole pass.
 */
package com.melrazo.benjohnson.tootootandroid.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrazo.benjohnson.tootootandroid.api.MelrazoNotification;
import com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView;

public class NotificationItemBinding extends NotificationSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final MelrazoTextView descriptionText2;
    private long dirtyFlags = -1L;

    public NotificationItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Four slots: 0 is the root, 1 and 3 go to the superclass as descriptionText and
        // enabledSwitch, and 2 is the local descriptionText2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private NotificationItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The superclass takes the switch before the text view, so slot 3 precedes slot 1 in the
        // argument list.
        super(bindingComponent, root, 0
                , (android.widget.Switch) bindings[3]
                , (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionText2 = (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[2];
        this.descriptionText2.setTag(null);
        this.enabledSwitch.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 4 is handled, and any other id returns false; a non-null object that is
        // not a MelrazoNotification throws ClassCastException at the cast.
        if (4 == variableId) {
            setNotification((MelrazoNotification) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNotification(@Nullable MelrazoNotification Notification) {
        // A null notification is accepted; the next pass then clears both texts and unchecks the
        // switch.
        this.notification = Notification;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one synchronized step means a setNotification arriving
        // mid-pass sets a new bit and gets its own pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String notificationDescription = null;
        com.melrazo.benjohnson.tootootandroid.api.MelrazoNotification notification = this.notification;
        boolean notificationStatus = false;
        java.lang.String notificationName = null;
        if ((dirtyFlags & 0x3L) != 0) {
            if (notification != null) {
                // read notification.description
                notificationDescription = notification.getDescription();
                // read notification.status
                notificationStatus = notification.getStatus();
                // read notification.name
                notificationName = notification.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText2, notificationDescription);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.enabledSwitch, notificationStatus);
            // The field named descriptionText receives the notification's name, while
            // descriptionText2 receives its description.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, notificationName);
        }
    }
}
