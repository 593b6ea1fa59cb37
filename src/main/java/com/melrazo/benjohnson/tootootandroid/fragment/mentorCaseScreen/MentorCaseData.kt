/*
 * Sends mentor case requests through MelrazoApiService with the stored auth token and client id,
 * and reports results to a CaseDetailsUpdates. Most actions that change a case end by calling
 * fetchCaseData on success, so the caller gets the fresh case through MentorCaseLoadCallback and
 * caseReady rather than from the action's own reply. Errors go to requestFailed. The exception is
 * a title change, whose result is dropped. A new message is posted as a multipart form by a
 * hand-built OkHttp request on a worker thread. A stored draft reuses the same multipart body
 * through Retrofit and is removed from storage once accepted. The class keeps no per-case state,
 * so calls may be made in any order.
 */
package com.melrazo.benjohnson.tootootandroid.fragment.mentorCaseScreen

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import com.melrazo.benjohnson.tootootandroid.MelrazoApplication
import com.melrazo.benjohnson.tootootandroid.api.BooleanResponse
import com.melrazo.benjohnson.tootootandroid.api.MentorRepliesItem
import com.melrazo.benjohnson.tootootandroid.api.MelrazoApiService
import com.melrazo.benjohnson.tootootandroid.api.realm.DraftMessage
import com.melrazo.benjohnson.tootootandroid.utils.NetworkingUtils
import com.melrazo.benjohnson.tootootandroid.utils.StorageUtils
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.jetbrains.anko.doAsync
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.HashMap

class MentorCaseData {

    /**
     * Tag set on the upload request that sendMessage builds.
     */
    private val uploadTag = "CASE_UPLOAD_REQUEST"

    /**
     * Loads the full case with the background service client. The callback moves the result to the
     * main looper. Every other action here that reloads a case calls this after it succeeds.
     */
    fun fetchCaseData(viewModel: CaseDetailsUpdates, caseId : Long) {
        MelrazoApiService.createForBackground()
                .getSpecificCaseData(
                        NetworkingUtils.getAuthToken(MelrazoApplication.context),
                        NetworkingUtils.getClientId(MelrazoApplication.context),
                        caseId.toString()
                )
                .enqueue(MentorCaseLoadCallback(viewModel))
    }



    fun clear() {
    }


    /**
     * On success the case is reloaded rather than patched, so the view model sees the server's
     * state. An HTTP error reports the response's status message, and a network failure reports
     * the exception's localized message.
     */
    fun reopenCase(viewModel: CaseDetailsUpdates, caseId : Long) {
        MelrazoApiService.create()
                .putReOpenCase(
                        NetworkingUtils.getAuthToken(MelrazoApplication.context),
                        NetworkingUtils.getClientId(MelrazoApplication.context),
                        caseId
                )
                .enqueue(object : Callback<Void?>{

                    override fun onResponse(call: Call<Void?>, response: Response<Void?>) {
                        if(response.isSuccessful){
                            fetchCaseData(viewModel, caseId)
                        } else if (!response.isSuccessful) {
                            viewModel.requestFailed(response.message())
                        }
                    }

                    override fun onFailure(call: Call<Void?>, t: Throwable) {
                        t.printStackTrace()
                        viewModel.requestFailed(t.localizedMessage)
                    }
                })
    }


    /**
     * The title is sent as a map with the single key "title". NoOpCallback drops the result, so
     * the caller is not told whether the change was accepted.
     */
    fun updateTitle(caseId: Long, title: String, context: Context) {
        val map = HashMap<String, String>()
        map["title"] = title

        MelrazoApiService.create()
                .postNewTitleMentor(
                        NetworkingUtils.getAuthToken(context),
                        NetworkingUtils.getClientId(context),
                        caseId,
                        map
                )
                .enqueue(NoOpCallback())
    }


    /**
     * Returns at once. The upload runs on a doAsync worker, and the outcome comes back on the main
     * thread as a case reload or as requestFailed(null).
     */
    fun sendMessage(context: Context, viewModel: MentorCaseViewModel, caseId: Long, message: String, asResident: Boolean, attachment: Bitmap?) {
        // The flag is inverted: asResident true sends note "0", and false sends note "1".
        val isNote = if (asResident) "0" else "1"

        val params = HashMap<String, String>()
        params["message"] = message
        params["note"] = isNote

        // The attachment part is added only when the converted bytes are non-null. With no bytes
        // the body holds just the message and note fields.
        val body = messageBody(message, isNote, NetworkingUtils.bitmapToByteArray(attachment))

        // The headers are set here by hand because this request bypasses the Retrofit service. For
        // caseId 42 the URL is baseUrl followed by "mentor/cases/42".
        val request = Request.Builder()
                .header("X-Auth-Token", NetworkingUtils.getAuthToken(context))
                .header("X-Auth-ClientId", NetworkingUtils.getClientId(context))
                .header("Content-Type", "multipart/form-data")
                .header("X-Update", "1.5.6")
                .url(MelrazoApiService.baseUrl + "mentor/cases/$caseId")
                .tag(uploadTag)
                .post(body)
                .build()

        // execute() blocks, so the call runs on the doAsync worker. use closes the response when
        // the block ends. A call that throws, such as with no connection, fails on the main thread.
        doAsync({ Handler(Looper.getMainLooper()).post { viewModel.requestFailed(null) } }) {
            val client = OkHttpClient()
            client.newCall(request).execute().use { response ->
                val byteBody = response.body
                val resBody = byteBody!!.string()

                // Results are posted to the main looper so the view model is touched only there.
                // Any status in the 2xx range reloads the case, and anything else reports a null
                // message.
                Handler(Looper.getMainLooper()).post{
                    if (response.isSuccessful) {
                        caseId.let { caseId -> fetchCaseData(viewModel, caseId)}
                    } else viewModel.requestFailed(null)
                }
            }
        }
    }

    /** The multipart body of a mentor's message: its text, the note flag and the attachment's bytes, if any. */
    private fun messageBody(message: String, isNote: String, attachmentBytes: ByteArray?): MultipartBody {
        // Construct the multipart body parts
        val body: MultipartBody.Builder = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("message", message)
                .addFormDataPart("note", isNote)
        if (attachmentBytes != null) {
            val requestBody = RequestBody.create(NetworkingUtils.getImageMediaType(), attachmentBytes)
            if (requestBody != null) {
                // The image goes in the "attachment" field with the file name "message_attachment"
                // and the media type from NetworkingUtils.
                body.addFormDataPart("attachment", "message_attachment", requestBody)
            }
        }
        return body.build()
    }

    /**
     * Sends a reply or note that was kept offline, in its own mode and with its attachment, to the
     * case it was written on. Its draft is cleared once it is sent.
     */
    fun resendDraft(context: Context, draft: DraftMessage) {
        // The draft's mode maps the same way as in sendMessage: isMessage() true sends note "0",
        // and false sends note "1". Its stored image bytes go in as the attachment.
        MelrazoApiService.create()
                .postNewMentorMessage(
                        NetworkingUtils.getAuthToken(context),
                        NetworkingUtils.getClientId(context),
                        draft.caseId.toString(),
                        messageBody(draft.message, if (draft.isMessage()) "0" else "1", draft.image)
                )
                .enqueue(object : Callback<BooleanResponse> {
                    override fun onResponse(call: Call<BooleanResponse>, response: Response<BooleanResponse>) {
                        // Only a successful response clears the draft. After an HTTP error or a
                        // network failure the draft stays stored.
                        if (response.isSuccessful) StorageUtils.clearMessageFromDB(draft)
                    }

                    override fun onFailure(call: Call<BooleanResponse>, e: Throwable) {
                        e.printStackTrace()
                    }
                })
    }

    /**
     * A null context throws at context!! before any request is made.
     */
    fun assignCaseToMentor(viewModel: CaseDetailsUpdates, caseId: Long, context: Context?) {
        MelrazoApiService.create()
                .putAssignCaseToMentor(
                        NetworkingUtils.getAuthToken(context!!),
                        NetworkingUtils.getClientId(context),
                        caseId
                )
                .enqueue(object : Callback<BooleanResponse> {
                    override fun onResponse(call: Call<BooleanResponse>?, response: Response<BooleanResponse>?) {
                        // A null response is dropped, so the view model gets no callback at all.
                        if(response!=null) {
                            // Only a code equal to the OK status reloads the case. Any other code
                            // reports the response's status message.
                            if (response.code() == NetworkingUtils.Companion.NetworkStatusCodes.OK.code) {
                                fetchCaseData(viewModel, caseId)
                            }else {
                                viewModel.requestFailed(response.message())
                            }
                        }
                    }

                    override fun onFailure(call: Call<BooleanResponse>?, e: Throwable?) {
                        viewModel.requestFailed(e?.localizedMessage)
                        // The view model is notified first, so a null throwable still reaches
                        // requestFailed before e!! throws.
                        e!!.printStackTrace()
                    }
                })
    }

    /**
     * Deletes by the reply's id within the case. On success the case is reloaded. An HTTP error
     * reports the message that NetworkingUtils extracts from the response, not the status text.
     */
    fun deleteReply(message: MentorRepliesItem, caseId: Long, viewModel: CaseDetailsUpdates) {
        MelrazoApiService.create()
                .deleteReply(
                        NetworkingUtils.getAuthToken(MelrazoApplication.context),
                        NetworkingUtils.getClientId(MelrazoApplication.context),
                        caseId,
                        message.id
                )
                .enqueue(object : Callback<BooleanResponse> {
                    override fun onResponse(call: Call<BooleanResponse>, response: Response<BooleanResponse>) {
                        if (response.isSuccessful) {
                            fetchCaseData(viewModel, caseId)
                        } else if (!response.isSuccessful) {
                            viewModel.requestFailed(NetworkingUtils.extractErrorMessage(response))
                        }
                    }

                    override fun onFailure(call: Call<BooleanResponse>, t: Throwable) {
                        t.printStackTrace()
                        viewModel.requestFailed(t.message)
                    }

                })
    }

    fun revealIdentity(viewModel: CaseDetailsUpdates, caseId : Long?) {
        // A null caseId sends no request and never calls the view model.
        caseId?.let {
            MelrazoApiService.create()
                    .getRevealIdentitiy(
                            NetworkingUtils.getAuthToken(MelrazoApplication.context),
                            NetworkingUtils.getClientId(MelrazoApplication.context),
                            caseId
                    )
                    .enqueue(RevealIdentityCallback(viewModel))

        }

    }

}
