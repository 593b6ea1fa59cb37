/*
 * Supplies the shared fields and the static inflate entry points for the
 * rv_item_notification_setting layout; inflateInternal builds whichever concrete binding belongs
 * to that layout, and the result is cast to this type.
 */
package com.melrazo.benjohnson.tootootandroid.databinding;

import android.view.View;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrazo.benjohnson.tootootandroid.api.MelrazoNotification;
import com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView;
import com.melrazo.educationtwo.R;

/**
 * Base for notification setting rows: a Switch and a text view bound to one MelrazoNotification
 * through setNotification.
 */
public abstract class NotificationSettingBinding extends ViewDataBinding {

    // views
    @NonNull
    public final Switch enabledSwitch;
    @NonNull
    public final MelrazoTextView descriptionText;

    // variables
    @Bindable
    @Nullable
    protected MelrazoNotification notification;

    /**
     * The switch and text view come from the subclass's view lookup and stay fixed for the
     * binding's life.
     */
    protected NotificationSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Switch enabledSwitch
            , MelrazoTextView descriptionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.enabledSwitch = enabledSwitch;
        this.descriptionText = descriptionText;
    }

    /**
     * Implementations must store into notification, or getNotification will not return it.
     */
    public abstract void setNotification(@Nullable MelrazoNotification Notification);

    @NonNull
    public static NotificationSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which is null when none has been set.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent as an Object; it is cast to DataBindingComponent
     * when bound. Use DataBindingUtil.getDefaultComponent() to get a default implementation.
     */
    @NonNull
    @Deprecated
    public static NotificationSettingBinding inflateWithComponent(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // If the layout's binding class is not a NotificationSettingBinding the cast throws
        // ClassCastException; attachToRoot follows LayoutInflater, where true adds the inflated
        // view to root.
        return (NotificationSettingBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.rv_item_notification_setting, root, attachToRoot, bindingComponent);
    }

    public MelrazoNotification getNotification() {
        return notification;
    }
}
