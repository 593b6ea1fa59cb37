/*
 * View for choosing a tenant: it shows messages or a network notice, opens school creation, takes
 * the selected Tenant and supplies a Context.
 */
package com.melrazo.benjohnson.tootootandroid.fragment.selectTenant;

import android.content.Context;

import com.melrazo.benjohnson.tootootandroid.api.Tenant;

public interface TenantSelectionView {
    void showMessage(String message);

    void openCreateSchool();

    void showNetworkUnavailable();

    void onTenantSelected(Tenant item);

    Context getViewContext();
}
