/*
 * Turns the reply to a resolve request into listener calls. An OK status reports the case as
 * resolved and logs an event, while any other status or a transport failure reports an error
 * message.
 */
package com.melrazo.benjohnson.tootootandroid.resolvecase

import com.melrazo.benjohnson.tootootandroid.api.BooleanResponse
import com.melrazo.benjohnson.tootootandroid.utils.AppUtils
import com.melrazo.benjohnson.tootootandroid.utils.NetworkingUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResolveCallback(private val listener: ResolutionRequestListener) : Callback<BooleanResponse> {
    override fun onResponse(call: Call<BooleanResponse>?, response: Response<BooleanResponse>?)
    {
        // A null response calls neither listener method.
        if (response != null)
        {
            if (response.code() == NetworkingUtils.Companion.NetworkStatusCodes.OK.code)
            {
                listener.caseResolved()
                AppUtils.logEvent("CASE RESOLVED", "mentor")
            }
            else
            {
                listener.requestFailed(NetworkingUtils.extractErrorMessage(response));
            }
        }

    }

    override fun onFailure(call: Call<BooleanResponse>?, t: Throwable?) {
        // The message is null when no throwable is given.
        listener.requestFailed(t?.localizedMessage)
    }
}
