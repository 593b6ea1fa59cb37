/*
 * Relays a details response: a successful one hands its body, which may be null, to
 * detailsDataReady, while an error status or a transport failure calls requestFailed.
 */
package com.melrazo.benjohnson.tootootandroid.fragment.adminDashboard

import com.melrazo.benjohnson.tootootandroid.api.AdminStatField
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DetailsCallback(private val viewModel: AdminStatsCallback): Callback<Array<AdminStatField>> {
    override fun onResponse(call: Call<Array<AdminStatField>>, response: Response<Array<AdminStatField>>) {
        if (response.isSuccessful) {
            viewModel.detailsDataReady(response.body())
        } else {
            viewModel.requestFailed()
        }
    }

    override fun onFailure(call: Call<Array<AdminStatField>>, t: Throwable) {
        viewModel.requestFailed()
    }
}
