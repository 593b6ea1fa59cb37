/*
 * Holds the form state (student, severity, note, loaded severity levels) and turns UI events into
 * calls on the view or the repository. view is set in onCreate, which must come before any other
 * method. The note is restored from draft key -2 on create and saved under the same key on pause.
 * The Done button shows only when the note is non-empty and a student is chosen.
 */
package com.melrazo.benjohnson.tootootandroid.fragment.messageStudent

import android.view.View
import androidx.lifecycle.ViewModel
import com.melrazo.benjohnson.tootootandroid.MelrazoApplication
import com.melrazo.benjohnson.tootootandroid.api.SimpleUser
import com.melrazo.benjohnson.tootootandroid.api.realm.DraftMessage
import com.melrazo.benjohnson.tootootandroid.utils.NetworkingUtils
import com.melrazo.benjohnson.tootootandroid.utils.StorageUtils

class MessageStudentViewModel : ViewModel(), StudentMessageCallback {
    lateinit var view: MessageStudentView
    private val repository = MessageStudentRepository()
    var severity: SimpleUser? = null
    private var student: SimpleUser? = null
    var severityLevels: List<SimpleUser>? = null

    var note: String = ""

    /**
     * For example, note "Hi" with no student gives false; after userSelected it gives true.
     */
    private fun checkIfShouldShowDone() {
        val shouldLoad = note.isNotEmpty() && null != student
        view.showDoneButton(shouldLoad)
    }

    fun onCancelPressed() {
        view.closeFragment()
    }

    fun onCreate(viewModel: MessageStudentView) {
        view = viewModel
        StorageUtils.checkIfDraftMessageCached(-2) {
            note = it
        }
        // Severities load only when the network is available. Otherwise severityLevels stays null.
        if (NetworkingUtils.isNetworkAvailable(MelrazoApplication.instance)) {
            repository.loadSeverities(this)
        } else {
            view.showNoNetwork()
        }
    }

    /**
     * The parameter shadows the view property, hence this.view below. A null severity sends a null
     * id.
     */
    fun onDoneClicked(view: View) {
        val isConnected = NetworkingUtils.isNetworkAvailable(view.context)
        if (isConnected) {
            repository.postNewCase(view.context!!, this, student, note, severity?.mentorId)
        } else {
            this.view.showNoNetwork()
        }
    }

    fun onPause() {
        // An empty note is not saved.
        if (note.isNotEmpty()) {
            StorageUtils.storeDraftMessage(DraftMessage(-2, note, null))
        }
    }

    fun onSelectStudentPressed() {
        view.pickStudent()
    }

    override fun requestFailed() {
        view.showRequestError()
    }

    override fun requestSuccessful() {
        view.showMessageSent()
    }

    fun selectSeverityPressed() {
        view.pickSeverity()
    }

    override fun severitlyLevelsAvailable(severityLevels: List<SimpleUser>?) {
        // A null list is ignored and the previous levels are kept.
        if(null != severityLevels) {
            this.severityLevels = severityLevels
            this.view.refreshMessage()
        }
    }

    fun textChanged(text: CharSequence) {
        // The argument is not read; the decision uses the note field.
        checkIfShouldShowDone()
    }

    fun userSelected(student: SimpleUser?) {
        this.student = student
        checkIfShouldShowDone()
    }
}
