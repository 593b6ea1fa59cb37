/*
 * Passes the result of a reveal-identity request straight to CaseDetailsUpdates on whichever
 * thread Retrofit calls back on. A successful body's "user" entry goes to showUserIdentity, while
 * HTTP errors and network failures go to requestFailed.
 */
package com.melrazo.benjohnson.tootootandroid.fragment.mentorCaseScreen

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.HashMap

class RevealIdentityCallback(private val callback: CaseDetailsUpdates) : Callback<HashMap<String, String>>{
    override fun onResponse(call: Call<HashMap<String, String>>, response: Response<HashMap<String, String>>) {
        if (response.isSuccessful) {
            // A missing body, or a map without a "user" key, passes null to showUserIdentity.
            callback.showUserIdentity(response.body()?.get("user"))
        }else if (!response.isSuccessful) {
            callback.requestFailed(response.message())
        }
    }

    override fun onFailure(call: Call<HashMap<String, String>>, t: Throwable) {
        t.printStackTrace()
        callback.requestFailed(t.localizedMessage)
    }

}
