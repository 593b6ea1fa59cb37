/*
 * Checks a PIN by using it to obtain the auth token and calling getDetails through Retrofit, then
 * reports the outcome to the LoginRequestListener. The token comes from sessionHelper if one is
 * held in memory, and otherwise is decrypted with the PIN. A 200 response calls requestComplete
 * and then saves the credentials and details. Any other code, or a network failure, calls
 * requestFailed. An exception before the call is queued calls userDetailsNotFound.
 */
package com.melrazo.benjohnson.tootootandroid.activity.login

import android.content.Context
import com.melrazo.benjohnson.tootootandroid.MelrazoApplication
import com.melrazo.benjohnson.tootootandroid.api.CheckDetailsResponse
import com.melrazo.benjohnson.tootootandroid.api.MelrazoApiService
import com.melrazo.benjohnson.tootootandroid.utils.NetworkingUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class PinVerifier(internal val viewModel: LoginRequestListener) {




    /**
     * Uses the active client ID when it is non-null and non-blank, and otherwise falls back to
     * getClientId.
     */
    private fun getDeviceIdentifier(context: Context): String {
        val activeClientId = NetworkingUtils.getActiveClientId(context)
        return if (activeClientId != null && !activeClientId.isBlank()) activeClientId else NetworkingUtils.getClientId(
            context
        )
    }

    fun verifyPin(pin: String) {
        try {
            var token = MelrazoApplication.sessionHelper.getAuthToken()
            // LoginViewModel.setup clears the in-memory token, so on the PIN screen the token is
            // decrypted with the PIN that was typed.
            if (token == null) {
                token = MelrazoApplication.sessionHelper.decryptAuthToken(pin)
            }
            val call = MelrazoApiService.create().getDetails(token, getDeviceIdentifier(MelrazoApplication.context))

            // enqueue returns at once; on Android, Retrofit delivers these callbacks on the main
            // thread.
            call.enqueue(object : Callback<CheckDetailsResponse> {
                override fun onResponse(
                    call: Call<CheckDetailsResponse>?,
                    response: Response<CheckDetailsResponse>?
                ) {
                    // A null response is ignored and produces no callback at all.
                    if (response != null) {
                        if (response.code() == 200) {
                            // body()!! throws on a 200 with an empty body. requestComplete runs
                            // before the credentials are saved, so navigation starts first.
                            viewModel.requestComplete(response.body()!!)
                            // Stores the typed PIN together with the token that the server
                            // accepted.
                            MelrazoApplication.sessionHelper.saveCredentials(pin, token)
                            MelrazoApplication.sessionHelper.setCheckDetails(response.body())


                        }else
                            viewModel.requestFailed(response.message())
                    }


                }

                override fun onFailure(call: Call<CheckDetailsResponse>?, t: Throwable?) {
                    // If t is null, the message passed on is the text "null".
                    viewModel.requestFailed("${t?.localizedMessage}")
                }
            })
        } catch (ex: Exception) {
            ex.printStackTrace()
            viewModel.userDetailsNotFound()
        }
    }


}
