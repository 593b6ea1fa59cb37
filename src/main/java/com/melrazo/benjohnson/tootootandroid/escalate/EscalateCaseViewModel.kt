/*
 * Holds the note and case id for the escalation form and sends them through EscalateRequester when
 * the user escalates. It closes the screen on success and shows an error on failure; init must run
 * before either button handler.
 */
package com.melrazo.benjohnson.tootootandroid.escalate

import android.view.View
import androidx.lifecycle.ViewModel

import com.melrazo.benjohnson.tootootandroid.base.BaseView

class EscalateCaseViewModel: ViewModel(), UploadRequestListener {

    private val data = EscalateRequester()

    var note: String = ""
    set(value) {
        field = value
    }
    get() {
        return field
    }

    private lateinit var view: BaseView
    private lateinit var caseId: String


    fun init (view: BaseView, code: String) {
        this.view = view
        caseId = code
    }

    fun onCancelPressed () {
        view.closeFragment()
    }

    /**
     * The parameter shadows the view field and is used only for its context, which the requester
     * needs to look up the auth token and client id.
     */
    fun onEscalateClicked(view: View) {
        data.submitEscalation(this, view.context, note, caseId)
    }

    override fun requestComplete() {
        view.closeFragment()
    }

    override fun requestFailed() {
        view.showError()
    }
}
