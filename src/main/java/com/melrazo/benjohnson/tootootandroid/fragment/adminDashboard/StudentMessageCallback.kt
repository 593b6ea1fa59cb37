/*
 * Delivers the fetched student message to the view model. Every outcome is posted through a
 * Handler on the main Looper, so the view model's calls to the view run on the UI thread. Success
 * passes the message to studentMessageUpdate, and an error status or a failure calls
 * requestFailed.
 */
package com.melrazo.benjohnson.tootootandroid.fragment.adminDashboard

import android.os.Handler
import android.os.Looper
import java.util.HashMap
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StudentMessageCallback(private val viewModel: AdminDashboardViewModel) : Callback<HashMap<String, String>> {
    override fun onResponse(call: Call<HashMap<String, String>>, response: Response<HashMap<String, String>>) {
        if (response.isSuccessful) {
            Handler(Looper.getMainLooper()).post(object : Runnable {
                override fun run() {
                    // Only the first value of the response map is used, whatever its key; an empty
                    // map makes first() throw NoSuchElementException.
                    val stringString  = response.body()!!.values
                    viewModel.studentMessageUpdate(stringString.first())
                }
            })
        } else {
            Handler(Looper.getMainLooper()).post(object : Runnable {
                override fun run() {
                    viewModel.requestFailed()
                }
            })
        }
    }

    override fun onFailure(call: Call<HashMap<String, String>>, t: Throwable) {
        t.printStackTrace()
        Handler(Looper.getMainLooper()).post(object : Runnable {
            override fun run() {
                viewModel.requestFailed()
            }
        })
    }
}
