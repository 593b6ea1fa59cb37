/*
 * Handles one case's server traffic: loading the case, posting a new title and uploading a message
 * with an optional image. Case loads and title updates go through the Retrofit service and are
 * handled by the nested callbacks. Only case loads report back to a SpecificCaseListener. Message
 * sends build a multipart form and run a blocking OkHttp call through the instance's shared
 * client. On success they hand the listener a locally built reply.
 */
package com.melrazo.benjohnson.tootootandroid.fragment.specificcase

import android.content.Context
import android.graphics.Bitmap
import android.util.Log

import com.melrazo.benjohnson.tootootandroid.api.RepliesItem
import com.melrazo.benjohnson.tootootandroid.api.SpecificCaseResponse
import com.melrazo.benjohnson.tootootandroid.api.MelrazoApiService
import com.melrazo.benjohnson.tootootandroid.utils.AppUtils
import com.melrazo.benjohnson.tootootandroid.utils.NetworkingUtils

import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

import org.jetbrains.anko.doAsync

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SpecificCaseData {
    private val client = OkHttpClient()
    private val caseUploadTag: String = "CASE_UPLOAD_REQUEST"


    fun release() {

    }

    fun fetchCaseData(caseId: String, context: Context, viewModel: SpecificCaseListener) {
        val melrazoService = MelrazoApiService.create()
        melrazoService.getCaseData(NetworkingUtils.getAuthToken(context), NetworkingUtils.getClientId(context), caseId)
                .enqueue(CaseDataCallback(viewModel))
    }

    /**
     * The attachment flag only records whether an image was sent, not the image itself; the sender
     * is always "you" and the time is the device's current time.
     */
    fun createReply(message:String, attachment: Boolean): RepliesItem {
        return RepliesItem(attachment, "you", AppUtils.getCurrentDateTime(), message)
    }

    fun sendMessage(viewModel: SpecificCaseListener, message: String, context: Context, caseId: String, bitmap: Bitmap?) {
        val requestBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("message", message)
        // If the bitmap cannot be converted to bytes, the let block is skipped and the message is
        // sent as text alone rather than failing.
        if (bitmap != null) {
            NetworkingUtils.bitmapToByteArray(bitmap)?.let {
                requestBody.addFormDataPart("attachment",
                        "message_attachment",
                        RequestBody.create(NetworkingUtils.getImageMediaType(),
                                it
                        )
                )
            }
        }

        // Credentials are read from the context on every call, the same way the Retrofit requests
        // get them.
        val request = Request.Builder()
                .addHeader("X-Auth-Token", NetworkingUtils.getAuthToken(context))
                .addHeader("X-Auth-ClientId", NetworkingUtils.getClientId(context))
                .addHeader("Content-Type", "multipart/form-data")
                .addHeader("X-Update", "1.5.6")
                .url(MelrazoApiService.baseUrl + "user/cases/" + caseId)
                .post(requestBody.build())
                .tag(caseUploadTag)
                .build()

        // execute() blocks, so the call runs inside doAsync. The listener methods are therefore
        // invoked on that background thread, not the main thread, and a call that throws fails.
        doAsync({ viewModel.requestFailed(message) }) {
            // The use block closes the response whether or not it succeeded; any status outside
            // 200 to 299 reports failure with the user's own message text, not a server error.
            client.newCall(request).execute().use {
                if (!it.isSuccessful) {
                    viewModel.requestFailed(message)
                } else {
                    AppUtils.logEvent("MESSAGE SENT", "student")
                    viewModel.messageSent(createReply(message, bitmap != null))
                }
            }
        }
    }

    fun updateTitle(caseId: String, title: String, context: Context) {
        // The title is sent as a one-entry map body.
        val hm = HashMap<String, String>()
        hm["title"] = title
        val melrazoService = MelrazoApiService.create()
        melrazoService.postNewTitle(NetworkingUtils.getAuthToken(context), NetworkingUtils.getClientId(context), caseId, hm)
                .enqueue(TitleUpdateCallback())
    }

    /**
     * Only a status equal to OK counts as success; an OK response with a null body calls neither
     * listener method.
     */
    class CaseDataCallback(private val viewModel: SpecificCaseListener) : Callback<SpecificCaseResponse> {
        override fun onFailure(call: Call<SpecificCaseResponse>?, t: Throwable?) {
            viewModel.requestFailed(t!!.localizedMessage)
        }

        override fun onResponse(call: Call<SpecificCaseResponse>?, response: Response<SpecificCaseResponse>?) {
            if (response!!.code() == NetworkingUtils.Companion.NetworkStatusCodes.OK.code) {
                response.body()?.let {
                    viewModel.requestComplete(it)
                }
            } else {
                viewModel.requestFailed(response.message())
            }
        }
    }

    /**
     * A successful title update is ignored, and a failure is only logged, so the listener is never
     * told the outcome.
     */
    class TitleUpdateCallback : Callback<String> {
        override fun onFailure(call: Call<String>?, t: Throwable?) {
            Log.d("response title", t.toString())
        }

        override fun onResponse(call: Call<String>?, response: Response<String>?) {

        }
    }


}
