/*
 * Receives case-load results from Retrofit and re-dispatches each one on the main looper. A
 * response is wrapped in a CaseReadyRunnable, which chooses between caseReady and requestFailed. A
 * failure calls requestFailed with the throwable's localized message.
 */
package com.melrazo.benjohnson.tootootandroid.fragment.mentorCaseScreen

import android.os.Handler
import android.os.Looper
import com.melrazo.benjohnson.tootootandroid.api.MentorCaseFull
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Moves case-load results onto the main looper before invoking the CaseDetailsUpdates.
 */
class MentorCaseLoadCallback(val callback : CaseDetailsUpdates) : Callback<MentorCaseFull?> {

    override fun onResponse(call: Call<MentorCaseFull?>?, response: Response<MentorCaseFull?>?) {
        // The same response is passed as both the result and the fallback, so error text comes
        // from the response itself. A null response is dropped without notifying anyone.
        if (response != null) Handler(Looper.getMainLooper()).post(CaseReadyRunnable(response, this, response))
    }

    override fun onFailure(call: Call<MentorCaseFull?>?, t: Throwable?) {
        Handler(Looper.getMainLooper()).post(object : Runnable{
            override fun run() {
                callback.requestFailed(t?.localizedMessage)
                // requestFailed runs before t!!, so the caller is notified even when t is null and
                // this line then throws.
                t!!.printStackTrace()
            }
        })
    }

}
