/*
 * Checks an entered PIN against the server. It calls getDetails with a value derived from the PIN
 * and the client id held in secure storage. The queued PinCheckCallback reports the result to a
 * PincodeListener.
 */
package com.melrazo.benjohnson.tootootandroid.changepin

import android.content.Context

import com.melrazo.benjohnson.tootootandroid.MelrazoApplication
import com.melrazo.benjohnson.tootootandroid.api.CheckDetailsResponse
import com.melrazo.benjohnson.tootootandroid.api.MelrazoApiService
import com.melrazo.benjohnson.tootootandroid.utils.StorageUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PinVerifier {
    fun getClientId(context: Context): String {
        return StorageUtils.getSecurePref("clientId", context)
    }

    /**
     * Any 2xx status is treated as a correct PIN. Any other status, or a transport failure after
     * its stack trace is printed, goes to pincodeIncorrect and counts as a failed attempt there.
     */
    class PinCheckCallback(private val viewModel: PincodeListener) :
        Callback<CheckDetailsResponse> {
        override fun onResponse(
            call: Call<CheckDetailsResponse>,
            response: Response<CheckDetailsResponse>
        ) {
            if (response.isSuccessful)
                viewModel.pincodeCorrect()
            else
                viewModel.pincodeIncorrect()
        }

        override fun onFailure(call: Call<CheckDetailsResponse>, t: Throwable) {
            t.printStackTrace()
            viewModel.pincodeIncorrect()
        }

    }

    fun verifyPin(pin: String, viewModel: PincodeListener) {
        // The pin goes through decryptAuthToken before it is sent along with the stored client id.
        val code = MelrazoApplication.sessionHelper.decryptAuthToken(pin)
        MelrazoApiService.create().getDetails(
            code, getClientId(
                MelrazoApplication.context
            )
        ).enqueue(PinCheckCallback(viewModel))
    }
}
