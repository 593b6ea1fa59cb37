/*
 * Wires the settings screen's clickable views to a SettingsViewModel without binding any data into
 * them. The constructor maps the layout's views, hands many of them to MultiRowBinding, and
 * creates one listener per clickable view, each with a fixed source id. executeBindings attaches
 * those listeners whenever the invalidateAll bit is set. Each click reads mViewModel only at the
 * moment it happens, so replacing the view model needs no listener re-attachment. mDirtyFlags,
 * guarded by the instance lock, records whether a rebind is pending.
 */
package com.melrazo.benjohnson.tootootandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrazo.benjohnson.tootootandroid.listeners.ClickListener;
import com.melrazo.benjohnson.tootootandroid.settings.SettingsViewModel;
import com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView;
import com.melrazo.educationtwo.R;

/**
 * Binding for the settings screen. Every clickable view gets a ClickListener carrying its own
 * source id, and all clicks come back to onItemClick, which forwards them to the
 * current SettingsViewModel.
 */
public class SettingsBinding extends MultiRowBinding implements ClickListener.ClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These four views are found by id and take slots 13 to 16, after slots 0 to 12, which
        // hold the root and the clickable views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_settings, 13);
        sViewsWithIds.put(R.id.ll_settings_head, 14);
        sViewsWithIds.put(R.id.tv_link_account, 15);
        sViewsWithIds.put(R.id.ll_settings_foot, 16);
    }
    // views
    @NonNull
    private final ImageView closeImage;
    @NonNull
    private final LinearLayout aboutLayout;
    @NonNull
    private final LinearLayout privacyLayout;
    @NonNull
    private final RelativeLayout userDetailsLayout;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout termsLayout;
    @NonNull
    private final RelativeLayout changePinLayout;
    @NonNull
    private final RelativeLayout changePasscodeLayout;
    // listeners
    @Nullable
    private final View.OnClickListener userDetailsListener;
    @Nullable
    private final View.OnClickListener privacyListener;
    @Nullable
    private final View.OnClickListener aboutListener;
    @Nullable
    private final View.OnClickListener notificationListener;
    @Nullable
    private final View.OnClickListener changePinListener;
    @Nullable
    private final View.OnClickListener changePasscodeListener;
    @Nullable
    private final View.OnClickListener messageUsListener;
    @Nullable
    private final View.OnClickListener termsListener;
    @Nullable
    private final View.OnClickListener closeListener;
    @Nullable
    private final View.OnClickListener hiddenTextListener;
    @Nullable
    private final View.OnClickListener fingerprintListener;
    @Nullable
    private final View.OnClickListener linkAccountListener;

    public SettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // This constructor requests 17 slots (indices 0 to 16), so when it is used the
        // bindings.length checks in the next constructor give null for the four optional views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includes, sViewsWithIds));
    }
    protected SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the MultiRowBinding constructor. A null fills each parameter
        // for which this layout supplies no view: slots 17 to 20 exist only in the phone layout.
        super(bindingComponent, root, 0
            , (ImageView) bindings[7]
            , (ImageView) bindings[9]
            , bindings.length > 17 ? (ImageView) bindings[17] : null
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[16]
            , (View) bindings[14]
            , bindings.length > 18 ? (RelativeLayout) bindings[18] : null
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[13]
            , bindings.length > 19 ? (RelativeLayout) bindings[19] : null
            , (MelrazoTextView) bindings[15]
            , bindings.length > 20 ? (MelrazoTextView) bindings[20] : null
            );
        // These fields are inherited from MultiRowBinding, which receives the views through the
        // super call, so they can be touched only after super returns.
        this.ivFingerprint.setTag(null);
        this.ivHiddenText.setTag(null);
        this.ivNotifications.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.closeImage = (ImageView) bindings[1];
        this.closeImage.setTag(null);
        this.aboutLayout = (LinearLayout) bindings[10];
        this.aboutLayout.setTag(null);
        this.termsLayout = (LinearLayout) bindings[11];
        this.termsLayout.setTag(null);
        this.privacyLayout = (LinearLayout) bindings[12];
        this.privacyLayout.setTag(null);
        this.userDetailsLayout = (RelativeLayout) bindings[2];
        this.userDetailsLayout.setTag(null);
        this.changePinLayout = (RelativeLayout) bindings[4];
        this.changePinLayout.setTag(null);
        this.changePasscodeLayout = (RelativeLayout) bindings[5];
        this.changePasscodeLayout.setTag(null);
        this.rlLinkAccount.setTag(null);
        this.rlMessageUs.setTag(null);
        setRootTag(root);
        // listeners
        userDetailsListener = new ClickListener(this, 2);
        // Each ClickListener keeps this binding and a source id that onItemClick switches on, so
        // every id must match a case there. For example, closeListener uses 1, which leads to
        // onCloseSettingsClicked. Each id also equals the bindings slot of the view its listener
        // is attached to; for example, closeImage sits at slot 1.
        privacyListener = new ClickListener(this, 12);
        aboutListener = new ClickListener(this, 10);
        notificationListener = new ClickListener(this, 8);
        changePinListener = new ClickListener(this, 4);
        changePasscodeListener = new ClickListener(this, 5);
        messageUsListener = new ClickListener(this, 3);
        termsListener = new ClickListener(this, 11);
        closeListener = new ClickListener(this, 1);
        hiddenTextListener = new ClickListener(this, 9);
        fingerprintListener = new ClickListener(this, 7);
        linkAccountListener = new ClickListener(this, 6);
        // invalidateAll runs last, so every listener field is assigned before any executeBindings
        // can attach them.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a setViewModel or invalidateAll
            // arriving meanwhile is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the invalidateAll bit attaches listeners. A new view model sets just 0x1, which
        // runs a pass that changes no view, since the listeners look up mViewModel only when
        // clicked. Example: after invalidateAll and then setViewModel the flags are 0x3, and the
        // twelve listeners are attached once.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivFingerprint.setOnClickListener(fingerprintListener);
            this.ivHiddenText.setOnClickListener(hiddenTextListener);
            this.ivNotifications.setOnClickListener(notificationListener);
            this.closeImage.setOnClickListener(closeListener);
            this.aboutLayout.setOnClickListener(aboutListener);
            this.termsLayout.setOnClickListener(termsListener);
            this.privacyLayout.setOnClickListener(privacyListener);
            this.userDetailsLayout.setOnClickListener(userDetailsListener);
            this.changePinLayout.setOnClickListener(changePinListener);
            this.changePasscodeLayout.setOnClickListener(changePasscodeListener);
            this.rlLinkAccount.setOnClickListener(linkAccountListener);
            this.rlMessageUs.setOnClickListener(messageUsListener);
        }
    }

    /**
     * The ClickListeners call this on a click, and sourceId selects the SettingsViewModel action.
     * An id with no case does nothing. A click that arrives while no view model is set, or after
     * it has been set to null, is ignored.
     */
    @Override
    public final void onItemClick(int sourceId, View callbackArg0) {
        // localize variables for thread safety
        switch(sourceId) {
            case 1: {
                // The null check and the call use the same local reference even if setViewModel
                // replaces the field on another thread.
                SettingsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onCloseSettingsClicked();
                }
                break;
            }
            case 2: {
                SettingsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onUserDetailsClicked();
                }
                break;
            }
            case 3: {
                SettingsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onMessageUsPressed();
                }
                break;
            }
            case 4: {
                SettingsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onChangePinButtonClicked();
                }
                break;
            }
            case 5: {
                SettingsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.changePasscodeButtonPressed();
                }
                break;
            }
            case 6: {
                SettingsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.linkAccountPressed();
                }
                break;
            }
            case 7: {
                SettingsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onChangeFingerprintPressed();
                }
                break;
            }
            case 8: {
                SettingsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.notificationButtonPressed();
                }
                break;
            }
            case 9: {
                SettingsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onChangeHiddenTextPressed();
                }
                break;
            }
            case 10: {
                SettingsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.openAbout();
                }
                break;
            }
            case 11: {
                SettingsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.openTerms();
                }
                break;
            }
            case 12: {
                SettingsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.openPrivacy();
                }
                break;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // This returns true from construction, because invalidateAll leaves 0x2, until
        // executeBindings clears the flags, and it returns true again after each setViewModel.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the variable id for viewModel; a value that is not a SettingsViewModel makes the
        // cast throw ClassCastException, and any other id returns false.
        if (9 == variableId) {
            setViewModel((SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Setting the viewModel bit makes hasPendingBindings report true;
            // notifyPropertyChanged(9) then tells this binding's observers that the property
            // changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are overwritten with 0x2, the bit that makes executeBindings attach
                // all twelve listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
