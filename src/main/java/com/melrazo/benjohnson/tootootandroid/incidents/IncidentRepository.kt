/*
 * Loads a user's mentor cases and incidents from the API, splits them and hands them to a
 * MentorRequestListener, posting results to the main thread. loadInBackground runs
 * MentorCasesLoader through AsyncTask, which enqueues the mentor-cases call; on success
 * fetchIncidents enqueues the incidents call and passes both lists to dispatchComplete.
 * dispatchComplete groups the mentor cases by origin and posts CompleteRunnable only when the
 * serialized result differs from lastSnapshot, the one piece of state shared across calls.
 * Failures reach the listener as requestFailed. Banner URLs are fetched on their own path through
 * BannerCallback.
 */
package com.melrazo.benjohnson.tootootandroid.incidents

import android.content.Context
import android.os.AsyncTask
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.melrazo.benjohnson.tootootandroid.api.MentorCase
import com.melrazo.benjohnson.tootootandroid.api.MelrazoApiService
import com.melrazo.benjohnson.tootootandroid.utils.NetworkingUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class IncidentRepository {

    // JSON of the last delivered data, used to skip repeated identical updates.
    private var lastSnapshot: String = ""

    /**
     * The context must not be null, because the force-unwrap throws before any request is made.
     */
    fun fetchBanners(context: Context?, viewModel: MentorRequestListener) {
        val melrazoApiService = MelrazoApiService.create()
        melrazoApiService.getMentorBannerPics(
            NetworkingUtils.getAuthToken(context!!), NetworkingUtils.getClientId(context))
            .enqueue(BannerCallback(viewModel))
    }

    /**
     * Only cases whose origin is exactly "user" or "parent" are kept; other origins are dropped. A
     * null mentor list gives two empty lists, and a null stranger list is delivered as an empty
     * list.
     */
    private fun dispatchComplete(
        mentorIncidents: List<MentorCase>?,
        strangerIncidentsResponse: List<MentorCase>?,
        viewModel: MentorRequestListener) {

        val myIncidents: ArrayList<MentorCase> = arrayListOf()
        val parentIncidents: ArrayList<MentorCase> = arrayListOf()

        val strangerIncidents: List<MentorCase> = strangerIncidentsResponse ?: arrayListOf()

        mentorIncidents?.forEach {
            when (it.origin) {
                "user" -> myIncidents.add(it)
                "parent" -> parentIncidents.add(it)
            }
        }

        // The snapshot uses the raw stranger response, so a null response serializes as "null" and
        // an empty one as "[]". These count as different snapshots even though both deliver an
        // empty list. For example, two identical successful refreshes give equal strings, and the
        // second one posts nothing.
        val snapshot = Gson().toJson(myIncidents) + Gson().toJson(parentIncidents) +
            Gson().toJson(strangerIncidentsResponse)
        if (lastSnapshot != snapshot) {
            lastSnapshot = snapshot
            val complete : Runnable = CompleteRunnable(viewModel, myIncidents, parentIncidents, strangerIncidents)
            Handler(Looper.getMainLooper()).post(complete)
        }
    }

    fun loadInBackground(
        context: Context, viewModel: MentorRequestListener,
        incidentId: Long) {
        // The loader's network work starts off the calling thread, on AsyncTask's default
        // executor.
        AsyncTask.execute(MentorCasesLoader(context, viewModel, incidentId))
    }

    /**
     * mentorCasesResponse is carried along unchanged so both lists reach dispatchComplete
     * together. The context is force-unwrapped like in fetchBanners.
     */
    fun fetchIncidents(
        context: Context?, viewModel: MentorRequestListener,
        incidentId: Long, mentorCasesResponse: List<MentorCase>?) {
        val melrazoApiService = MelrazoApiService.createForBackground()
        melrazoApiService.getIncidents(
            NetworkingUtils.getAuthToken(context!!), NetworkingUtils.getClientId(context))
            .enqueue(object : Callback<List<MentorCase>> {
                override fun onResponse(
                    call: Call<List<MentorCase>>?,
                    response: Response<List<MentorCase>>?)  {
                    // A null response counts as a failure, the same as an unsuccessful one.
                    when (response?.isSuccessful) {
                        true -> dispatchComplete(mentorCasesResponse, response.body(),  viewModel)
                        false, null -> Handler(Looper.getMainLooper()).post(  // Runs on the UI thread.
                            object : Runnable {
                                override fun run() {
                                    viewModel.requestFailed()
                                }
                            }
                        )
                    }
                }

                override fun onFailure(
                    call: Call<List<MentorCase>>?, throwable: Throwable?) {
                    Handler(Looper.getMainLooper()).post(  // Runs on the UI thread.
                        object : Runnable {
                            override fun run() {
                                throwable?.printStackTrace()
                                viewModel.requestFailed()
                            }
                        }
                    )
                }
            })

    }

    /**
     * Unlike the incident path, this calls the listener directly from the Retrofit callback
     * instead of posting to the main looper.
     */
    class BannerCallback(private val viewModel: MentorRequestListener) : Callback<Array<String>>{
        override fun onFailure(call: Call<Array<String>>?, t: Throwable?) {
            viewModel.requestFailed()
            // requestFailed is called before this line, so the listener is notified even if a null
            // throwable then throws here.
            t!!.printStackTrace()
        }

        override fun onResponse(call: Call<Array<String>>?, response: Response<Array<String>>?) {
            // A null response throws here, and the listener is not notified.
            when(response!!.isSuccessful) {
                true -> viewModel.bannerUrlsReady(response.body())
                false -> viewModel.requestFailed()
            }
        }
    }

    /**
     * Posted to the main looper by dispatchComplete, so requestComplete runs on the UI thread.
     */
    class CompleteRunnable(private val viewModel: MentorRequestListener,
                           private val mine: List<MentorCase>,
                           private val parents: List<MentorCase>,
                           private val strangers: List<MentorCase>): Runnable {
        override fun run() {
            // Hand the sorted cases to the view model.
            viewModel.requestComplete(mine, parents, strangers)
        }
    }

    /**
     * This is an inner class so that its callback can call fetchIncidents on the same repository
     * and share its lastSnapshot.
     */
    inner class MentorCasesLoader(
        private val context: Context,
        private val viewModel: MentorRequestListener,
        private val incidentId: Long): Runnable {

        override fun run() {
            val melrazoApiService = MelrazoApiService.createForBackground()
            melrazoApiService
                .getMentorCases(
                    NetworkingUtils.getAuthToken(context),
                    NetworkingUtils.getClientId(context))
                .enqueue(MentorCasesCallback())
        }

        /**
         * Every branch ends with one post to the main looper, except success, which continues to
         * fetchIncidents.
         */
        inner class MentorCasesCallback : Callback<List<MentorCase>> {
            override fun onFailure(call: Call<List<MentorCase>>?, t: Throwable?) {
                Handler(Looper.getMainLooper()).post(RequestErrorRunnable())
            }

            override fun onResponse(call: Call<List<MentorCase>>?,
                                    response: Response<List<MentorCase>>?) {
                // Mentor cases loaded: fetch incidents next, then deliver both together.
                when (response?.isSuccessful) {
                    true ->
                        fetchIncidents(context , viewModel, incidentId, response.body())
                    // The response is non-null here because a null response takes the null branch
                    // below.
                    false ->
                        Handler(Looper.getMainLooper()).post(RequestFailedRunnable(response))
                    null -> Handler(Looper.getMainLooper()).post(RequestErrorRunnable())
                }
            }

            inner class RequestErrorRunnable : Runnable {
                override fun run() {
                    viewModel.requestFailed()
                }
            }

            inner class RequestFailedRunnable(
                private val response: Response<List<MentorCase>>) : Runnable {
                override fun run() {
                    viewModel.requestFailed()
                }
            }
        }
    }
}
