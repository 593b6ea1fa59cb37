/*
 * Sends the check-for-update request asynchronously through Retrofit's enqueue and turns the reply
 * into SplashScreenListener calls. UpdateCallback holds the listener and sorts each reply by HTTP
 * code. The OK code goes on to status matching, and the maintenance code goes to
 * apiInMaintenanceMode. Any other code, or a transport failure, goes to requestUnSuccessful.
 */
package com.melrazo.benjohnson.tootootandroid.activity.splashScreen

import android.util.Log
import com.melrazo.benjohnson.tootootandroid.api.CheckForUpdateResponse
import com.melrazo.benjohnson.tootootandroid.api.MelrazoApiService
import com.melrazo.benjohnson.tootootandroid.utils.NetworkingUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdateChecker {
    fun checkForUpate2(viewModel: SplashScreenListener) {
        val client = MelrazoApiService.create()
        val body = client.checkForUpdate()
        body.enqueue(UpdateCallback(viewModel))
    }

    class UpdateCallback(
        val viewModel: SplashScreenListener
    ) : Callback<CheckForUpdateResponse> {
        override fun onResponse(call: Call<CheckForUpdateResponse>, response: Response<CheckForUpdateResponse>) {
            val code = response.code()
            if (code == NetworkingUtils.Companion.NetworkStatusCodes.OK.code) {
                val body = response.body()
                if (body != null) {
                    // "up-to-date" maps to (true,false), "required" to (false,true) and
                    // "suggested" to (false,false); any other status, or a null body, calls no
                    // listener method.
                    when {
                        body.status == "up-to-date" -> viewModel.requestSuccessful(true, false)
                        body.status == "required" -> viewModel.requestSuccessful(false, true)
                        body.status == "suggested" -> viewModel.requestSuccessful(false, false)
                    }
                }
            } else if (code == NetworkingUtils.Companion.NetworkStatusCodes.MAINTENANCE.code) {
                viewModel.apiInMaintenanceMode()
            } else {
                val errorMessage = NetworkingUtils.extractErrorMessage(response)
                viewModel.requestUnSuccessful(errorMessage)
            }
        }

        override fun onFailure(call: Call<CheckForUpdateResponse>, t: Throwable?) {
            // The throwable may be null, so the message passed on can be null as well.
            viewModel.requestUnSuccessful(t?.message)
            Log.e("check updates failed", t.toString())
        }
    }
}
