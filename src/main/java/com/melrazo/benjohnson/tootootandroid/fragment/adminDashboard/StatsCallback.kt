/*
 * Passes a successful stats response to requestSuccessful, which shows it on the view; an error
 * status or a transport failure calls requestFailed instead, and a failure also prints its stack
 * trace.
 */
package com.melrazo.benjohnson.tootootandroid.fragment.adminDashboard

import com.melrazo.benjohnson.tootootandroid.api.AdminStatField
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StatsCallback(private val viewModel: AdminStatsCallback): Callback<Array<AdminStatField>> {
    override fun onResponse(call: Call<Array<AdminStatField>>, response: Response<Array<AdminStatField>>) {
        if (response.isSuccessful) {
            viewModel.requestSuccessful(response.body()!!)
        } else {
            viewModel.requestFailed()
        }
    }

    override fun onFailure(call: Call<Array<AdminStatField>>, t: Throwable) {
        t.printStackTrace()
        viewModel.requestFailed()
    }
}
