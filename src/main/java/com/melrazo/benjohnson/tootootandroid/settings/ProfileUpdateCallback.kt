/*
 * Logs the status code of a profile update, or the failure message when one exists, and reports
 * nothing back to any caller.
 */
package com.melrazo.benjohnson.tootootandroid.settings

import android.util.Log

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProfileUpdateCallback : Callback<String> {

    override fun onResponse(call: Call<String>?, response: Response<String>?) {
        Log.d("update profile", "Status code is - ${response?.code()}")
    }

    override fun onFailure(call: Call<String>?, t: Throwable?) {
        t?.localizedMessage?.let {
            Log.d("update profile", it)
        }
    }

}
