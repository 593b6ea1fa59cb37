/*
 * Delivers a finished case-load response to the CaseDetailsUpdates held by a
 * MentorCaseLoadCallback, which posts this runnable to the main looper.
 */
package com.melrazo.benjohnson.tootootandroid.fragment.mentorCaseScreen

import com.melrazo.benjohnson.tootootandroid.api.MentorCaseFull
import com.melrazo.benjohnson.tootootandroid.utils.NetworkingUtils
import retrofit2.Response

internal class CaseReadyRunnable(val response: Response<MentorCaseFull?>, val loadCallback: MentorCaseLoadCallback, private val fallbackResponse: Response<MentorCaseFull?>) : Runnable{

    override fun run() {
        // Only a code equal to the OK status counts as ready. Any other code reports the error
        // text extracted from fallbackResponse, which the load callback sets to this same
        // response.
        if (response.code() == NetworkingUtils.Companion.NetworkStatusCodes.OK.code) {
            loadCallback.callback.caseReady(response.body())
        }else {
            loadCallback.callback.requestFailed(NetworkingUtils.extractErrorMessage(fallbackResponse))
        }
    }
}
