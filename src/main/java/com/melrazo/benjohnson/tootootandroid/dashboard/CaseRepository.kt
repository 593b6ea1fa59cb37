/*
 * Fetches the user's cases and the student message through MelrazoApiService and reports the
 * outcome to a CasesRequestListener. Each call reads the auth token and client id from secure
 * storage first, so a value that changes in storage is used by the next request. Both requests are
 * enqueued asynchronously. An HTTP 200 with a body goes to requestSuccessful or messageAvailable,
 * and cases are reordered before delivery. Any other status, or a transport failure, goes to
 * requestFailed.
 */
package com.melrazo.benjohnson.tootootandroid.dashboard

import android.content.Context
import com.melrazo.benjohnson.tootootandroid.api.Case
import com.melrazo.benjohnson.tootootandroid.api.Message
import com.melrazo.benjohnson.tootootandroid.api.MelrazoApiService
import com.melrazo.benjohnson.tootootandroid.utils.StorageUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CaseRepository {

    fun loadCases(viewModel: CasesRequestListener, context: Context) {
        // Retrofit's enqueue runs the request in the background and on Android delivers these
        // callbacks on the main thread, so the listener can set LiveData values directly.
        MelrazoApiService.create().getCases(getAuthToken(context), getClientId(context)).enqueue(object : Callback<List<Case>> {
            override fun onFailure(call: Call<List<Case>>?, t: Throwable?) {
                viewModel.requestFailed(t!!.localizedMessage)
            }

            override fun onResponse(call: Call<List<Case>>?, response: Response<List<Case>>?) {
                // Only exactly 200 counts as success, so another 2xx such as 204 is reported
                // through requestFailed with the HTTP status message. A 200 with a null body
                // notifies nobody.
                if (response!!.code() == 200) {

                    response.body()?.let {
                        viewModel.requestSuccessful(prioritizeCases(it))
                    }
                } else {
                    viewModel.requestFailed(response.message())
                }
            }
        })
    }

    fun loadStudentMessage(context: Context, viewModel: CasesRequestListener) {
        MelrazoApiService.create().getStudentMessage(getAuthToken(context), getClientId(context)).enqueue(MessageCallback(viewModel))
    }

    private fun getAuthToken(context: Context): String {
        return StorageUtils.getSecurePref("authToken", context)
    }

    private fun getClientId(context: Context): String {
        return StorageUtils.getSecurePref("clientId", context)
    }

    // Cases awaiting a reply come first, the rest keep their order
    private fun prioritizeCases(cases: List<Case>) : List<Case> {
        // An empty list is returned as is, without building new lists.
        if (cases.isEmpty()) {
            return cases
        }
        val result = ArrayList<Case>()
        val awaitingReply = ArrayList<Case>()
        for (case in cases) {
            if (case.awaitingReply) {
                awaitingReply.add(case)
            } else {
                result.add(case)
            }
        }

        // Example: [A(false), B(true), C(false), D(true)] splits into awaitingReply [B, D] and
        // result [A, C], giving [B, D, A, C]. Each group keeps its input order.
        awaitingReply.addAll(result)
        return awaitingReply
    }

    /**
     * Applies the same 200 rule as loadCases, but delivers only the message text.
     */
    private class MessageCallback(private val viewModel: CasesRequestListener) : Callback<Message> {

        override fun onFailure(call: Call<Message>?, t: Throwable?) {
            viewModel.requestFailed(t!!.localizedMessage)
        }

        override fun onResponse(call: Call<Message>?, response: Response<Message>?) {
            if (response!!.code() == 200) {
                response.body()?.let {
                    viewModel.messageAvailable(it.message)
                }
            } else {
                viewModel.requestFailed(response.message())
            }
        }
    }
}
