/*
 * Requests account details asynchronously, using either the normal credentials or the admin
 * credentials kept in secure preferences. Each result goes back to the caller through a
 * CheckDetailsListener. Both callback classes handle responses in the same way; only the request
 * that starts them differs.
 */
package com.melrazo.benjohnson.tootootandroid.activity

import android.content.Context
import com.melrazo.benjohnson.tootootandroid.api.CheckDetailsResponse
import com.melrazo.benjohnson.tootootandroid.api.MelrazoApiService
import com.melrazo.benjohnson.tootootandroid.utils.NetworkingUtils
import com.melrazo.benjohnson.tootootandroid.utils.StorageUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class DetailsLoader {

    fun loadUserDetails(context: Context, viewModel: CheckDetailsListener) {
        val auth = NetworkingUtils.getAuthToken(context)
        val clientId = NetworkingUtils.getClientId(context)
        MelrazoApiService.Companion.create().getDetails(auth, clientId).enqueue(UserDetailsCallback(viewModel))
    }

    fun loadAdminDetails(context: Context, viewModel: CheckDetailsListener) {
        // A missing preference is passed to the request as it is; nothing is checked here.
        val adminToken = StorageUtils.getSecurePref("adminToken", context)
        val adminClientId = StorageUtils.getSecurePref("adminClientId", context)
        MelrazoApiService.Companion.create().getDetails(adminToken, adminClientId).enqueue(AdminDetailsCallback(viewModel))
    }

    class UserDetailsCallback(private val viewModel: CheckDetailsListener) : Callback<CheckDetailsResponse> {

        override fun onResponse(call: Call<CheckDetailsResponse>?, response: Response<CheckDetailsResponse>?) {
            // A null response is dropped, and the listener is never called.
            response?.let {
                when (response.code()) {
                    // Only status 200 counts as success, so a 204 goes to requestFailed with the
                    // HTTP message. A 200 with an empty body throws.
                    200 -> viewModel.requestComplete(response.body()!!)
                    else -> viewModel.requestFailed(response.message())
                }
            }
        }

        override fun onFailure(call: Call<CheckDetailsResponse>?, throwable: Throwable?) {
            // A null localizedMessage turns into the text "null" through Kotlin's nullable
            // toString.
            viewModel.requestFailed(throwable!!.localizedMessage.toString())
        }
    }

    /**
     * Identical handling to UserDetailsCallback; only the loadAdminDetails request uses it.
     */
    class AdminDetailsCallback(private val viewModel: CheckDetailsListener) : Callback<CheckDetailsResponse> {

        override fun onResponse(call: Call<CheckDetailsResponse>?, response: Response<CheckDetailsResponse>?) {
            response?.let {
                when (response.code()) {
                    200 -> viewModel.requestComplete(response.body()!!)
                    else -> viewModel.requestFailed(response.message())
                }
            }
        }

        override fun onFailure(call: Call<CheckDetailsResponse>?, throwable: Throwable?) {
            viewModel.requestFailed(throwable!!.localizedMessage.toString())
        }
    }
}
