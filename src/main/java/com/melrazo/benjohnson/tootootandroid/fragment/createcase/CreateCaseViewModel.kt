/*
 * Holds the text and optional bitmap of a case being written and passes sending to CreateCaseData.
 * It relays the upload callbacks to the CreateCaseView. A draft of the text is restored and saved
 * under the fixed id -3. init must run before any other method, because view and context are
 * lateinit.
 */
package com.melrazo.benjohnson.tootootandroid.fragment.createcase

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import com.melrazo.benjohnson.tootootandroid.api.realm.DraftMessage
import com.melrazo.benjohnson.tootootandroid.utils.StorageUtils

class CreateCaseViewModel : ViewModel(), AttachmentListener, UploadCallback {




    private val data = CreateCaseData()
    private lateinit var context: Context
    lateinit var view: CreateCaseView
    var disableAttachments = false
    var message: String = ""
    private var attatchment: Bitmap? = null

    fun cancelUpload() {
        data.cancelUpload()
    }

    /**
     * A null flag leaves disableAttachments as it was (false at first). A cached draft for id -3,
     * if one exists, replaces message through the callback.
     */
    fun init(view: CreateCaseView, context: Context, disableAttatchmentsB: Boolean?) {
        this.view = view

        if (disableAttatchmentsB != null) disableAttachments = disableAttatchmentsB
        this.context = context

        StorageUtils.checkIfDraftMessageCached(-3) {message = it}
    }

    fun onCloseClicked() {
        view.closeFragment()
    }

    /**
     * Only non-empty text is saved as a draft, so an empty message stores nothing.
     */
    fun onPause() {
        if (message.isNotEmpty()) StorageUtils.storeDraftMessage(DraftMessage(-3,message,null))
    }

    /**
     * Nothing is sent when there is no text and no attachment. Only sends with an attachment open
     * the progress dialog. An image with no text goes out as "Attached file".
     */
    fun sendNewCase() {
        if (message.isNotEmpty() || attatchment != null) {
            if (attatchment != null) view.uploadStarted()

            if (message.isEmpty()) message = "Attached file"

            data.createNewCase(
                message,
                attatchment,
                this,
                context
            )
        }
    }

    fun uploadAttatchmentClicked() {
        view.openAttachmentPicker(this, attatchment != null)
    }

    override fun uploadFailed() {
        view.uploadFailed()
    }

    /**
     * Clearing the text stops the next onPause from saving the sent message as a draft.
     */
    override fun uploadSuccesfull() {
        message = ""
        view.showUploadComplete()
    }

    /**
     * A null bitmap clears the selection, and the preview resets to the attach icon.
     */
    override fun userSelectedAttachment(attatchment: Bitmap?) {
        view.showAttachmentPreview(attatchment)
        this.attatchment = attatchment
    }
}
