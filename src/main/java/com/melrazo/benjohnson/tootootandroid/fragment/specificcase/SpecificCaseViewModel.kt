/*
 * Backs the screen for one case: it loads the case title and replies into LiveData, sends new
 * replies with an optional image attachment, and saves unsent input as drafts. init must run
 * before any other method, because it sets the context, case number and view that the rest of the
 * class uses. Network work goes through SpecificCaseData, which is given this object as its
 * listener. The listener methods requestComplete, requestFailed and messageSent then update
 * LiveData and call back into the view.
 */
package com.melrazo.benjohnson.tootootandroid.fragment.specificcase

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melrazo.benjohnson.tootootandroid.EmptyMarker
import com.melrazo.benjohnson.tootootandroid.MyFirebaseMessagingService
import com.melrazo.benjohnson.tootootandroid.api.RepliesItem
import com.melrazo.benjohnson.tootootandroid.api.SpecificCaseResponse
import com.melrazo.benjohnson.tootootandroid.api.realm.DraftMessage
import com.melrazo.benjohnson.tootootandroid.fragment.createcase.AttachmentListener
import com.melrazo.benjohnson.tootootandroid.utils.AppUtils
import com.melrazo.benjohnson.tootootandroid.utils.NetworkingUtils
import com.melrazo.benjohnson.tootootandroid.utils.StorageUtils
import com.melrazo.educationtwo.R
import java.io.ByteArrayOutputStream

class SpecificCaseViewModel : ViewModel(), SpecificCaseListener, AttachmentListener {

    private lateinit var view: SpecificCaseView
    private var data = SpecificCaseData()
    var caseTitle: MutableLiveData<String> = MutableLiveData()

    /**
     * Display text for the creation date of the last reply, set in requestComplete.
     */
    var updated: String = ""
    var messages = MutableLiveData<MutableList<RepliesItem>>()
    lateinit var context: Context
    var currentCase: Int = 0
    /**
     * Changed only by init, and only when a non-null value is passed; otherwise it stays false.
     */
    var disableAttachments: Boolean = false

    var message: MutableLiveData<String?> = MutableLiveData()
    var attachment: MutableLiveData<Bitmap?> = MutableLiveData()

    /**
     * context must be non-null. If StorageUtils finds a cached draft for this case, it is posted
     * into message; postValue lets that callback run on any thread.
     */
    fun init(context: Context?, case: Int, view: SpecificCaseView, disableAttachments: Boolean?) {
        this.context = context!!
        this.currentCase = case
        this.view = view
        StorageUtils.checkIfDraftMessageCached(currentCase.toLong()) {
            message.postValue(it)
        }
        if(disableAttachments != null){
            this.disableAttachments = disableAttachments
        }
    }


    override fun messageSent(message: RepliesItem) {
        // Posting to the main looper lets the LiveData values be set directly, which is only
        // allowed on the main thread.
        Handler (Looper.getMainLooper()).post {
            messages.value?.add(message)
            // Adding to the list in place does not notify observers; reassigning the same list
            // does.
            messages.value = messages.value
            // Once the reply is in the list, the attachment and the view's input are cleared.
            attachment.value = null
            view.clearSentMessage()
        }
    }

    override fun requestComplete(data: SpecificCaseResponse) {

        caseTitle.value = data.title ?: "Your message"
        // Expects replies to be non-null and non-empty; the createdAt of the last reply becomes
        // the update time.
        updated = AppUtils.formatDisplayDate(data.replies!!.last().createdAt)
        messages.value = data.replies?.toMutableList()
        // Replaces the messaging service's shared callback with an anonymous EmptyMarker object.
        MyFirebaseMessagingService.callback = object : EmptyMarker {}

    }

    override fun userSelectedAttachment(bitmap: Bitmap?) {
        view.showAttachment(bitmap)
        attachment.value = bitmap
    }

    override fun requestFailed(message: String) {
        Handler (Looper.getMainLooper()).post{
            view.showError()
        }
    }

    fun onCancelRequestClicked(){
        data.release()
    }

    fun closeFragment(){
        view.closeFragment()
    }

    fun editTitle(){
        view.showTitleEditor(true)
    }

    fun saveNewTitlePressed(){
        // Titles over 40 characters are rejected: a 41-character title closes the editor, shows
        // the too-long notice and is not saved.
        if(caseTitle.value!!.length > 40){
            view.showTitleEditor(false)
            view.showTitleTooLong()
        }else{
            view.showTitleEditor(false)
            if(caseTitle.value != null){
                // An empty title falls back to the default before it is sent.
                if(caseTitle.value!!.isEmpty()) caseTitle.value = "Your message"
                data.updateTitle(currentCase.toString(), caseTitle.value!!, context)
            }
        }
    }

    fun attatchImage() {
        // The second argument tells the picker whether an attachment is already set.
        view.openAttachmentPicker(this, attachment.value != null)
    }

    fun sendMessage(v: View) {
        // Returns early unless there is an attachment or non-empty text.
        if(attachment.value == null && (message.value == null || message.value.isNullOrEmpty())) return

        AppUtils.hideKeyboard(v)

        // An attachment with no text is sent with the text "Attached file".
        val reply : String = if (message.value.isNullOrEmpty()) "Attached file" else message.value!!

        if(NetworkingUtils.isNetworkAvailable(context)){
            if (attachment.value != null) {
                // The progress indicator is shown only when an image is being uploaded.
                view.showSendingProgress()
            }
            data.sendMessage(this, reply, context, currentCase.toString(), attachment.value)
        }else{
            // No connection: keep the message as a draft to resend later
            StorageUtils.storeDraftMessage(DraftMessage(currentCase.toLong(), reply, NetworkingUtils.bitmapToByteArray(attachment.value), "student", true))
            view.showDialog(context.getString(R.string.dialog_message_resend))
            // The reply is built locally and passed through messageSent, so it appears in the list
            // and the input is cleared, as for a reply sent online.
            messageSent(data.createReply(reply, attachment.value != null))
        }
    }

    fun getCaseData() {
        data.fetchCaseData(currentCase.toString(), context, this)
    }

    // Saves any unsent text or attachment as a draft
    fun onPause() {
        if(!message.value.isNullOrEmpty() || attachment.value != null) {
            var bytes: ByteArray? = null
            if (attachment.value != null) {
                val outputStream = ByteArrayOutputStream()
                // The attachment is compressed to PNG bytes to be stored with the draft.
                attachment.value!!.compress(Bitmap.CompressFormat.PNG, 90, outputStream)
                bytes = outputStream.toByteArray()
            }
            val reply: String = if (message.value.isNullOrEmpty()) "Attached file" else message.value!!
            StorageUtils.storeDraftMessage(DraftMessage(currentCase.toLong(), reply , bytes))
        }
    }
}
