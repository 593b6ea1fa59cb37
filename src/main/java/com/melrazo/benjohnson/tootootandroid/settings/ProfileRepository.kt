/*
 * Starts profile requests in the background, building a new API service for each call and reading
 * the auth token and client id from the given context. Fetch results go to the listener through
 * ProfileFetchCallback, while update results go only to ProfileUpdateCallback, so callers hear
 * nothing back about updates.
 */
package com.melrazo.benjohnson.tootootandroid.settings

import android.content.Context

import com.melrazo.benjohnson.tootootandroid.api.MelrazoApiService
import com.melrazo.benjohnson.tootootandroid.fragment.userdetails.ProfileListener
import com.melrazo.benjohnson.tootootandroid.utils.NetworkingUtils

class ProfileRepository {

    fun fetchProfile(context: Context, viewModel: ProfileListener) {
        val service = MelrazoApiService.create()
        val authToken = NetworkingUtils.getAuthToken(context)
        val clientId = NetworkingUtils.getClientId(context)
        val call = service.getProfile(authToken, clientId)

        call.enqueue(ProfileFetchCallback(viewModel))
    }

    /**
     * Returns before the server answers, and params are passed unchanged to postUpdateProfile.
     */
    fun updateProfile(context: Context, params: Map<String, Any>) {
        val service = MelrazoApiService.create()
        val authToken = NetworkingUtils.getAuthToken(context)
        val clientId = NetworkingUtils.getClientId(context)
        val call = service.postUpdateProfile(authToken, clientId, params)

        call.enqueue(ProfileUpdateCallback())
    }
}
