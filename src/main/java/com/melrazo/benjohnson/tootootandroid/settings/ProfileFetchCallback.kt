/*
 * Turns the result of an asynchronous profile request into one call on the ProfileListener:
 * requestComplete with the body when the status is OK, otherwise requestFailed with a message.
 */
package com.melrazo.benjohnson.tootootandroid.settings

import com.melrazo.benjohnson.tootootandroid.api.ProfileResponse
import com.melrazo.benjohnson.tootootandroid.fragment.userdetails.ProfileListener
import com.melrazo.benjohnson.tootootandroid.utils.NetworkingUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProfileFetchCallback(private val viewModel: ProfileListener) : Callback<ProfileResponse> {

    override fun onResponse(
        call: Call<ProfileResponse>?,
        response: Response<ProfileResponse>?
    ) {
        // Any status other than OK, including other success codes, goes to requestFailed with the
        // HTTP reason message.
        if (response!!.code() == NetworkingUtils.Companion.NetworkStatusCodes.OK.code) {
            viewModel.requestComplete(response.body()!!)
        } else {
            viewModel.requestFailed(response.message())
        }
    }

    override fun onFailure(call: Call<ProfileResponse>?, t: Throwable?) {
        // Reached when no HTTP response arrives at all, so the throwable's message is passed on
        // instead.
        viewModel.requestFailed(t!!.localizedMessage)
    }
}
