/*
 * Holds the reassignment form state (case id, note and chosen mentor) and relays button presses to
 * the fragment through MessagingListener. It sends the request through MentorAssigner and receives
 * the outcome through MessagingRequestListener. init must run before any handler, because view is
 * lateinit.
 */
package com.melrazo.benjohnson.tootootandroid.assignmentor

import android.view.View
import androidx.lifecycle.ViewModel
import com.melrazo.benjohnson.tootootandroid.api.SimpleUser

class AssignMentorViewModel : ViewModel(), MessagingRequestListener {

    private var caseId: Long = 0
    var note: String = ""
    private var mentor: SimpleUser? = null
    private val data = MentorAssigner()

    lateinit var view: MessagingListener

    fun init(view: AssignMentorFragment, caseId: Long) {
        this.view = view
        this.caseId = caseId
    }

    fun onCancelPressed() { view.closeFragment() }

    fun onSelectMentorPressed() = view.pickMentor()

    /**
     * The clicked view only supplies the Context that MentorAssigner uses to read the auth token
     * and client id.
     */
    fun onDoneClicked(view: View) {
        val context = view.context
        data.assignMentor(mentor, note, context, caseId.toString(), this)
    }

    /**
     * Both callbacks come from MentorAssigner once the network call finishes.
     */
    override fun requestComplete() {
        view.showCaseReassigned()
    }

    override fun requestFailed() {
        view.showError()
    }

    fun userSelected(mentor: SimpleUser?) {
        // showDoneButton fires only on the first non-null selection. Later choices just replace the
        // mentor.
        if (this.mentor == null && mentor != null) view.showDoneButton()
        this.mentor = mentor
    }

}
