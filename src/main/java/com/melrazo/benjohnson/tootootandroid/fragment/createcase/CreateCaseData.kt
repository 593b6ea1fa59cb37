/*
 * Sends a new case to the server as a multipart form POST with the message text and an optional
 * image. The blocking OkHttp call runs on a background thread through doAsync. The result goes
 * back to the given UploadCallback on the main thread. The auth headers are read from
 * UploadCredentials using the context the caller passes in, so this class keeps no per-upload
 * state except a shared OkHttpClient.
 */
package com.melrazo.benjohnson.tootootandroid.fragment.createcase

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import com.melrazo.benjohnson.tootootandroid.api.MelrazoApiService
import com.melrazo.benjohnson.tootootandroid.utils.AppUtils
import com.melrazo.benjohnson.tootootandroid.utils.NetworkingUtils
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.jetbrains.anko.doAsync

class CreateCaseData {

    private val requestTag = "CASE_UPLOAD_REQUEST"
    /**
     * One client is created per CreateCaseData and reused for every upload it sends, so all of
     * them share its connection pool.
     */
    private val httpClient = OkHttpClient()

    fun cancelUpload() {
        // Does not cancel a running request.
    }

    fun createNewCase(
        message: String,
        attatchment: Bitmap?,
        viewModel: UploadCallback,
        context: Context
    ) {

        val multipartBody = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("message", message)

        // The attachment part is added only when a bitmap is given and it converts to bytes.
        // Otherwise the form quietly carries the message alone.
        if (attatchment != null) {

            val attachmentbytes = NetworkingUtils.bitmapToByteArray(attatchment)
            if (attachmentbytes != null) {

                val attachment = RequestBody.create(
                    NetworkingUtils.getImageMediaType(),
                    attachmentbytes
                )

                if (attachment != null) multipartBody.addFormDataPart(
                    "attachment",
                    "message_attachment",
                    attachment
                )
            }
        }

        // The token and client id are fetched on every call, so changed credentials apply to the
        // next upload. The endpoint is the API base URL plus "user/cases".
        val request = Request.Builder().header("X-Auth-Token", UploadCredentials.getAuthToken(context)).header("X-Auth-ClientId", UploadCredentials.getClientId(context))
            .header("Content-Type", "multipart/form-data")
            .header("X-Update", "1.5.6")
            .url(MelrazoApiService.baseUrl + "user/cases").post(multipartBody.build())
            .tag(requestTag)
            .build()

        // execute() blocks, so it runs off the main thread. The result is posted to the main
        // looper because the callbacks drive views, as is a failure of a call that throws.
        doAsync({ Handler(Looper.getMainLooper()).post { viewModel.uploadFailed() } }) {
            val response = httpClient.newCall(request).execute()

            // use closes the response once the outcome is posted. The posted block reads only the
            // status code, which stays available after closing.
            response.use {
                Handler(Looper.getMainLooper()).post {
                    // Any status outside 2xx counts as a failure. A success logs an analytics
                    // event before the callback is told.
                    if (!response.isSuccessful) {
                        viewModel.uploadFailed()
                    }
                    else {
                        AppUtils.logEvent("MESSAGE SENT", "student")
                        viewModel.uploadSuccesfull()
                    }
                }
            }
        }


    }

}
