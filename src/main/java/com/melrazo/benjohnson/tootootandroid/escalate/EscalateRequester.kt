/*
 * Posts an escalation for a case, with the note as its reason, and reports the outcome to an
 * UploadRequestListener through an asynchronous Retrofit callback.
 */
package com.melrazo.benjohnson.tootootandroid.escalate

import android.content.Context

import com.melrazo.benjohnson.tootootandroid.api.BooleanResponse
import com.melrazo.benjohnson.tootootandroid.api.MelrazoApiService
import com.melrazo.benjohnson.tootootandroid.utils.NetworkingUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EscalateRequester {

    /**
     * The context must be non-null because it supplies the auth token and client id arguments. The
     * request body is a single-entry map whose "reason" key holds the note.
     */
    fun submitEscalation (viewModel: UploadRequestListener, context: Context?, note: String, caseId: String) {
        val map = HashMap<String, String>()
        map["reason"] = note

        val request = MelrazoApiService.create().postEscalateCase(NetworkingUtils.getAuthToken(context!!),
                NetworkingUtils.getClientId(context),
                caseId,
                map)

        request.enqueue(EscalateCallback(viewModel))

    }

    private class EscalateCallback(private val viewModel: UploadRequestListener) : Callback<BooleanResponse> {

        /**
         * Only the OK status counts as success, so any other code, including another 2xx, reports
         * failure. A null response reports nothing.
         */
        override fun onResponse(call: Call<BooleanResponse>, response: Response<BooleanResponse>?) {
            response?.let {
                val statusCode = it.code()
                if (statusCode == NetworkingUtils.Companion.NetworkStatusCodes.OK.code) {
                    viewModel.requestComplete()
                } else {
                    viewModel.requestFailed()
                }
            }
        }

        /**
         * Network and conversion errors also report failure, before the stack trace is printed.
         */
        override fun onFailure(call: Call<BooleanResponse>, throwable: Throwable?) {
            viewModel.requestFailed()
            throwable!!.printStackTrace()
        }
    }
}
