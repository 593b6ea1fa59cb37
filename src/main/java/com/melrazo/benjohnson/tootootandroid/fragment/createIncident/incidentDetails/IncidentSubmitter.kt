/*
 * Sends new incident reports and fetches severity levels through MelrazoApiService, and reports
 * each outcome asynchronously to a SeverityLevelsCallback. submitIncident packs an optional bitmap
 * into an image request body, reduces each user list to integer ids, and enqueues the post with
 * auth details read from the Context. IncidentCreateCallback turns the reply into
 * requestSuccessfull or requestFailed, while SeveritiesCallback converts severities into
 * SimpleUser items for severitlyLevelsAvailable. Each call gets its own callback instance, so no
 * state is shared between requests.
 */
package com.melrazo.benjohnson.tootootandroid.fragment.createIncident.incidentDetails

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import com.melrazo.benjohnson.tootootandroid.api.Severity
import com.melrazo.benjohnson.tootootandroid.api.SimpleUser
import com.melrazo.benjohnson.tootootandroid.api.MelrazoApiService
import com.melrazo.benjohnson.tootootandroid.utils.AppUtils
import com.melrazo.benjohnson.tootootandroid.utils.NetworkingUtils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class IncidentSubmitter {


    fun loadSeverities(viewModel: SeverityLevelsCallback) {
        MelrazoApiService.create().getSeverities().enqueue(SeveritiesCallback(viewModel))
    }

    fun submitIncident(
        viewModel: SeverityLevelsCallback,
        context: Context?,
        victimList: List<SimpleUser>,
        aggressors: List<SimpleUser>,
        participents: List<SimpleUser>,
        title: String,
        details: String,
        dateTime: String,
        mediaId: Int,
        reportingAnonymously: Boolean,
        severityLevel: Int?,
        categoryId: Int?,
        linkedMentors: List<SimpleUser>,
        bitmpa: Bitmap?,
        dueAtTimeMilis: Long?
    )  {

        // With no bitmap, an empty image body is still sent as the file part.
        var mediaType = "image/*".toMediaTypeOrNull()
        var mediaData: ByteArray?
        var file: RequestBody? = RequestBody.create(mediaType, byteArrayOf())
        if (bitmpa != null) {
            mediaData = NetworkingUtils.bitmapToByteArray(bitmpa)

            // A bitmap that cannot be converted is sent without a file part
            if (mediaData != null) {
                file = RequestBody.create(mediaType, mediaData)
            } else {
                file = null
            }

        }

        // Each id list keeps the order of its input users, e.g. users with ids "4" and "9" become
        // [4, 9].
        val victims = if (victimList.isNotEmpty()) toIdArray(victimList).toList() else ArrayList()
        val abusers = if (aggressors.isNotEmpty()) toIdArray(aggressors).toList() else ArrayList()
        val participentList = if (participents.isNotEmpty()) toIdArray(participents).toList() else ArrayList()
        val mentors = if (linkedMentors.isNotEmpty()) toIdArray(linkedMentors).toList() else ArrayList()

        val api = MelrazoApiService.create()
        // The anonymous flag goes as 1 or 0, and a null context throws here before anything is
        // enqueued.
        val call = api.postIncidentWithEvidence(
            file, mentors, title, details, dateTime, mediaId,
            if (reportingAnonymously) 1 else 0, victims, abusers, participentList, severityLevel, categoryId,
            dueAtTimeMilis, NetworkingUtils.getAuthToken(context!!), NetworkingUtils.getClientId(context)
        )

        call.enqueue(IncidentCreateCallback(viewModel))
    }

    /**
     * Converts each user's id with toInt, so an id string that is not a whole number throws.
     */
    private fun toIdArray(list: List<SimpleUser>): Array<Int> {

        var array : Array<Int> = arrayOf()

        for(user in list)
            array += user.id.toInt()

        return array

    }

    class IncidentCreateCallback : Callback<Void> {
        private lateinit var viewModel: SeverityLevelsCallback

        public constructor(viewModel: SeverityLevelsCallback) {
            this.viewModel = viewModel
        }

        /**
         * The message is passed to the callback before the stack trace is printed.
         */
        override fun onFailure(call: Call<Void>?, t: Throwable?) {
            viewModel.requestFailed(t?.localizedMessage)
            t!!.printStackTrace()
        }

        override fun onResponse(call: Call<Void>?, response: Response<Void>?) {
            // Only the exact OK status counts as success, so any other code is reported as a
            // failure, and a null response triggers no callback at all.
            if (response != null) if (response.code() == NetworkingUtils.Companion.NetworkStatusCodes.OK.code) {
                viewModel.requestSuccessfull()

                AppUtils.logEvent("INCIDENT CREATED", "mentor")

            } else {
                viewModel.requestFailed(NetworkingUtils.extractErrorMessage(response))
                var err = response.errorBody()
                // Logs the raw error body alongside the message already extracted for the
                // callback.
                Log.e("Create incident request", err?.string().toString())
            }
        }
    }


    class SeveritiesCallback : Callback<List<Severity>> {

        private lateinit var viewModel: SeverityLevelsCallback

        public constructor(viewModel: SeverityLevelsCallback) {
            this.viewModel = viewModel
        }

        override fun onFailure(call: Call<List<Severity>>, t: Throwable) {

        }

        override fun onResponse(call: Call<List<Severity>>, response: Response<List<Severity>>) {
            // The callback fires only for a successful response with a non-empty body, so a null
            // or empty list leaves it uncalled.
            if (response.isSuccessful) {

                val severities = response.body()

                if (severities != null)
                    if (severities.isNotEmpty()) {
                        val levels = ArrayList<SimpleUser>()
                        for (sev in severities)
                            levels.add(sev.asSimpleUserType())

                        viewModel.severitlyLevelsAvailable(levels)
                    }
            }
        }
    }
}
