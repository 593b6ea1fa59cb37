/*
 * Result of a tenant request: the Tenant array on success, or an error message.
 */
package com.melrazo.benjohnson.tootootandroid.fragment.selectTenant;

import com.melrazo.benjohnson.tootootandroid.api.Tenant;

public interface TenantCallback {
    void requestSuccessful(Tenant[] data);

    void requestFailed(String message);
}
