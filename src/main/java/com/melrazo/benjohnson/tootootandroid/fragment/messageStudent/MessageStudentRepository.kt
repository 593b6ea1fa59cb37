/*
 * Wraps two asynchronous Retrofit calls: loading severity levels and posting a new case. Each call
 * builds its own service and enqueues a callback. That callback reports back through
 * StudentMessageCallback on the view model.
 */
package com.melrazo.benjohnson.tootootandroid.fragment.messageStudent

import android.content.Context
import com.melrazo.benjohnson.tootootandroid.api.BooleanResponse
import com.melrazo.benjohnson.tootootandroid.api.Severity
import com.melrazo.benjohnson.tootootandroid.api.SimpleUser
import com.melrazo.benjohnson.tootootandroid.api.MelrazoApiService
import com.melrazo.benjohnson.tootootandroid.utils.NetworkingUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MessageStudentRepository {

    private class SeveritiesCallback(private val callback: StudentMessageCallback) : Callback<List<Severity>> {
        override fun onResponse(call: Call<List<Severity>>, response: Response<List<Severity>>) {
            if(response.isSuccessful) {
                val data = response.body()
                // Only a successful, non-empty list is reported, converted to SimpleUser. Failures
                // and empty lists produce no callback at all.
                if(null != data && data.isNotEmpty()) {
                    callback.severitlyLevelsAvailable(data.map { it.asSimpleUserType() })
                }
            }
        }

        override fun onFailure(call: Call<List<Severity>>, t: Throwable) {}
    }

    private class PostCaseCallback(private val callback: StudentMessageCallback) : Callback<BooleanResponse> {
        override fun onResponse(call: Call<BooleanResponse>?, response: Response<BooleanResponse>?) {
            if (response != null) {
                // Only the OK status counts as success; any other code is reported as a failure. A
                // null response triggers neither.
                if(response.code() == NetworkingUtils.Companion.NetworkStatusCodes.OK.code) {
                    callback.requestSuccessful()
                } else {
                    callback.requestFailed()
                }
            }
        }

        override fun onFailure(call: Call<BooleanResponse>?, t: Throwable?) {
            callback.requestFailed()
            t!!.printStackTrace()
        }
    }

    fun loadSeverities(viewModel: StudentMessageCallback) {
        val service = MelrazoApiService.create()
        val request = service.getSeverities()
        request.enqueue(SeveritiesCallback(viewModel))
    }

    fun postNewCase(context: Context, viewModel: StudentMessageCallback, user: SimpleUser?, note: String, severityId: Long?) {
        val service = MelrazoApiService.create()

        val xAuth = NetworkingUtils.getAuthToken(context)
        val cookie = NetworkingUtils.getClientId(context)
        // Requires a selected user, since a null user throws here. The id is narrowed to Int for
        // the request body.
        val body = MessageBody(user!!.id.toInt(), note, severityId)

        // Sends the stored auth token and client id alongside the body.
        val call = service.postNewCase(xAuth, cookie, body)
        call.enqueue(PostCaseCallback(viewModel))
    }
}
