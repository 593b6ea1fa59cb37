/*
 * Fetches the tenant array asynchronously through Retrofit and hands the outcome to a
 * `TenantCallback` on the main thread. `onResponse` treats anything but HTTP 200 as failure and
 * passes the response message on. A 200 with a null body calls neither callback method. Transport
 * errors from `onFailure` become `requestFailed` with the throwable's localized message.
 */
package com.melrazo.benjohnson.tootootandroid.fragment.selectTenant

import android.os.Handler
import android.os.Looper
import com.melrazo.benjohnson.tootootandroid.api.Tenant
import com.melrazo.benjohnson.tootootandroid.api.MelrazoApiService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TenantLoader {

    private class TenantsResponseCallback(val callback: TenantCallback) : Callback<Array<Tenant>> {
        override fun onResponse(call: Call<Array<Tenant>>?, response: Response<Array<Tenant>>?) {
            // Return to the UI thread
            Handler(Looper.getMainLooper()).post {
                // Only exactly 200 counts as success, so other 2xx codes are reported as failures
                // too.
                if (response == null || response.code() != 200) {
                    callback.requestFailed(response?.message().toString())
                } else {
                    val tenants = response.body()
                    // A null body is dropped silently, so the caller receives neither success nor
                    // failure.
                    if (tenants != null) {
                        callback.requestSuccessful(tenants)
                    }
                }
            }
        }

        override fun onFailure(call: Call<Array<Tenant>>?, t: Throwable?) {
            Handler(Looper.getMainLooper()).post {
                t!!.printStackTrace()
                callback.requestFailed(t.localizedMessage)
            }
        }

    }

    /**
     * Load the list of tenants from the API, update the UI in the view model.
     */
    fun loadTenants(viewModel: TenantCallback) {
        val api = MelrazoApiService.createForBackground()
        // `enqueue` returns immediately; the result arrives later through
        // `TenantsResponseCallback`.
        api.getListOfTenants()
            .enqueue(TenantsResponseCallback(viewModel))
    }

}
