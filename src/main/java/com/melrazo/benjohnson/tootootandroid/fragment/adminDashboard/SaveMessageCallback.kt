/*
 * Reports only the failures of a message save: a successful response needs no action because the
 * view model already stored the message, and an error status or a thrown failure calls
 * requestFailed.
 */
package com.melrazo.benjohnson.tootootandroid.fragment.adminDashboard

import java.util.HashMap
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SaveMessageCallback(private val viewModel: AdminStatsCallback): Callback<HashMap<String, String>> {
    override fun onResponse(call: Call<HashMap<String, String>>, response: Response<HashMap<String, String>>) {
        if (!response.isSuccessful) {
            viewModel.requestFailed()
        }
    }

    override fun onFailure(call: Call<HashMap<String, String>>, t: Throwable) {
        t.printStackTrace()
        viewModel.requestFailed()
    }
}
