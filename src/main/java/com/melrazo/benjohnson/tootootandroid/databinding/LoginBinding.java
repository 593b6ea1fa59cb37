/*
 * Binds a LoginViewModel, kept in the superclass field selectedOption, to a login layout. The view
 * model's tenant name and city fill two text views, and a tap on secondaryLabel calls
 * registerAsParentClicked. setSelectedOption sets dirty bit 0x2 and requests a rebind, and
 * executeBindings snapshots and clears the flags under the lock before writing views. Username and
 * password strings go only into the superclass fields secondaryText and primaryText, which
 * executeBindings never reads.
 */
package com.melrazo.benjohnson.tootootandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melrazo.benjohnson.tootootandroid.api.Tenant;
import com.melrazo.benjohnson.tootootandroid.listeners.ClickListener;
import com.melrazo.benjohnson.tootootandroid.login.LoginViewModel;
import com.melrazo.benjohnson.tootootandroid.view.MelrazoEditText;
import com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView;
import com.melrazo.educationtwo.R;

/**
 * Binds a LoginViewModel held as selectedOption: tenant name and city text, and a register click
 * on secondaryLabel.
 */
public class LoginBinding extends CaseEditBinding implements ClickListener.ClickCallback {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4 to 6 are found by id alone and handed to the superclass constructor, together with
     * slot 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // dirty flags: 0x2 selectedOption, 0x8 initial bind
    private long mDirtyFlags = -1L;

    // views
    private final RelativeLayout rootLayout;
    /**
     * Both views are filled from selectedOption.getTenant() and get null text when there is no
     * view model or no tenant.
     */
    private final MelrazoTextView tenantNameText;
    private final MelrazoTextView tenantCityText;

    /**
     * Built with source id 1, but onItemClick ignores the id, so any click routed here calls
     * registerAsParentClicked.
     */
    private final View.OnClickListener registerClickListener;

    static {
        sViewsWithIds.put(R.id.et_username, 4);
        sViewsWithIds.put(R.id.et_password, 5);
        sViewsWithIds.put(R.id.tv_main_action_btn, 6);
    }

    @android.annotation.SuppressLint("RestrictedApi")
    public LoginBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MelrazoEditText) bindings[5]
            , (MelrazoEditText) bindings[4]
            , (MelrazoTextView) bindings[6]
            , (MelrazoTextView) bindings[3]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tenantNameText = (MelrazoTextView) bindings[1];
        this.tenantNameText.setTag(null);
        this.tenantCityText = (MelrazoTextView) bindings[2];
        this.tenantCityText.setTag(null);
        this.secondaryLabel.setTag(null);
        setRootTag(root);
        // listeners
        this.registerClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // The view model is read at click time; a click does nothing while none is set.
        LoginViewModel selectedOption = this.selectedOption;
        if (selectedOption != null) {
            selectedOption.registerAsParentClicked();
        }
    }

    @Override
    public void setSelectedOption(LoginViewModel selectedOption) {
        this.selectedOption = selectedOption;
        synchronized (this) {
            // Bit 0x2 is what executeBindings tests, through mask 0xa, to rewrite the tenant
            // texts.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of property id 9, which setVariable also maps to this setter.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Sets no dirty bit and requests no pass; the value is only stored in the superclass field.
     */
    public void setUsername(String username) {
        this.secondaryText = username;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LoginViewModel selectedOption = this.selectedOption;
        // 0xa is 0x2 together with the initial-bind bit 0x8. For example, after construction the
        // flags are 8, 8 & 0xa is 8, so the tenant texts are written, as null if no view model has
        // been set.
        long selectedOptionFlags = dirtyFlags & 0xaL;
        String selectedOptionTenantName = null;
        String selectedOptionTenantCity;
        if (selectedOptionFlags != 0L) {
            Tenant selectedOptionTenant = null;
            if (selectedOption != null) {
                selectedOptionTenant = selectedOption.getTenant();
            }
            // A null tenant leaves both strings null. The name already starts null, so only the
            // city needs the else branch.
            if (selectedOptionTenant != null) {
                selectedOptionTenantCity = selectedOptionTenant.getCity();
                selectedOptionTenantName = selectedOptionTenant.getName();
            } else {
                selectedOptionTenantCity = null;
            }
        } else {
            selectedOptionTenantCity = null;
        }
        if (selectedOptionFlags != 0L) {
            TextViewBindingAdapter.setText(this.tenantNameText, selectedOptionTenantName);
            TextViewBindingAdapter.setText(this.tenantCityText, selectedOptionTenantCity);
        }
        // The register listener is attached once, on the initial-bind pass.
        if ((dirtyFlags & 0x8L) != 0L) {
            this.secondaryLabel.setOnClickListener(registerClickListener);
        }
    }

    /**
     * Like setUsername, this only stores the value in the superclass field.
     */
    public void setPassword(String password) {
        this.primaryText = password;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces every pending bit with 0x8, which mask 0xa still covers, so the tenant
            // texts are refreshed on the next pass.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable ids 5, 9 and 8 go to the username, view-model and password setters; any other
        // id returns false.
        if (5 == variableId) {
            setUsername((String) variable);
        } else if (9 == variableId) {
            setSelectedOption((LoginViewModel) variable);
        } else if (8 == variableId) {
            setPassword((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
