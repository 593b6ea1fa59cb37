/*
 * Runs the mentor case detail screen. onCreate records the case id, asks MentorCaseData to load
 * the full case when the network is up, and restores a cached draft reply. caseReady then stores
 * the case and pushes its title and replies into LiveData for the view. User actions either call
 * back into CaseDetailsView to open pickers and dialogs, or hand work to MentorCaseData with this
 * object as the callback receiver. Most actions read the lateinit case, so they must run only
 * after caseReady has delivered a non-null case, while drafting and sending need only caseId.
 */
package com.melrazo.benjohnson.tootootandroid.fragment.mentorCaseScreen

import android.graphics.Bitmap
import android.view.View

import androidx.lifecycle.MutableLiveData

import com.melrazo.benjohnson.tootootandroid.NetworkCheckViewModel
import com.melrazo.benjohnson.tootootandroid.MelrazoApplication
import com.melrazo.benjohnson.tootootandroid.adapters.MentorRepliesAdapter
import com.melrazo.benjohnson.tootootandroid.api.CheckDetailsResponse
import com.melrazo.benjohnson.tootootandroid.api.MentorCase
import com.melrazo.benjohnson.tootootandroid.api.MentorCaseFull
import com.melrazo.benjohnson.tootootandroid.api.MentorRepliesItem
import com.melrazo.benjohnson.tootootandroid.api.SimpleUser
import com.melrazo.benjohnson.tootootandroid.api.StudentInvolvement
import com.melrazo.benjohnson.tootootandroid.api.realm.DraftMessage
import com.melrazo.benjohnson.tootootandroid.fragment.createcase.AttachmentListener
import com.melrazo.benjohnson.tootootandroid.utils.AppUtils
import com.melrazo.benjohnson.tootootandroid.utils.DialogUtils
import com.melrazo.benjohnson.tootootandroid.utils.NetworkingUtils
import com.melrazo.benjohnson.tootootandroid.utils.StorageUtils
import com.melrazo.educationtwo.R

class MentorCaseViewModel : NetworkCheckViewModel(), CaseDetailsUpdates, AttachmentListener, MessageComposer,
    MentorRepliesAdapter.MessageCallback, DialogUtils.DialogCallback {
    /**
     * Set only in caseReady; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var case: MentorCaseFull

    /** The case's id, known from the list before the case itself has loaded. */
    private var caseId: Long = 0

    /**
     * Set in onCreate, which must run before any member that calls the view.
     */
    private lateinit var view: CaseDetailsView

    var messageList: MutableLiveData<List<MentorRepliesItem>> = MutableLiveData()

    var message: MutableLiveData<String> = MutableLiveData()

    private val data = MentorCaseData()

    /**
     * True sends replies as messages, false as notes; the flag is passed to
     * MentorCaseData.sendMessage and stored in offline drafts.
     */
    var isMessage: Boolean = true

    var caseTitle: MutableLiveData<String> = MutableLiveData()

    var attachment: MutableLiveData<Bitmap> = MutableLiveData()

    /**
     * postValue may be called from any thread; observers first receive an empty title, an empty
     * message and an empty reply list.
     */
    init {
        caseTitle.postValue("")
        message.postValue("")
        messageList.postValue(ArrayList())
    }

    /**
     * These involvement lists start empty and are replaced as a whole by updateStudentInvolvment;
     * each picker is seeded with the list held here.
     */
    var aggressor: List<StudentInvolvement> = ArrayList()

    var participent: List<StudentInvolvement> = ArrayList()

    var victim: List<StudentInvolvement> = ArrayList()

    override fun onCreate(view: CaseDetailsView, mc: MentorCase) {
        super.onCreate(view)
        this.view = view
        caseId = mc.id
        // Offline, the case is never loaded, and any member that reads case will throw until a
        // load succeeds; drafts and sending use caseId instead.
        if (isNetworkAvailable())
            data.fetchCaseData(this, mc.id)
        // A reply left unsent on this case is offered again.
        StorageUtils.checkIfDraftMessageCached(mc.id) { if (it.isNotEmpty()) message.value = it }
    }

    override fun onCleared() {
        super.onCleared()
        isIdentityRevealed.postValue(false)
    }

    /**
     * A null case returns before anything is touched, so the view keeps its previous state.
     * Incident cases hide the attachment preview and force note mode. refreshCase runs last so the
     * view redraws from the updated state.
     */
    override fun caseReady(case: MentorCaseFull?) {
        case?.let {
            this.case = it
        } ?: return
        caseTitle.value = case.caseTitle
        messageList.value = case.replies
        if (case.incident) {
            view.showAttachment(null)
            switchToNote()
        }
        view.refreshCase()
    }

    /**
     * Lazy, so the session lookup happens on first use by a permission check and is then kept for
     * this view model's life.
     */
    private val user: CheckDetailsResponse by lazy { MelrazoApplication.sessionHelper.getCheckDetails() }

    /**
     * Maps each involvement to a SimpleUser in the same order; an empty input gives an empty list,
     * and an entry without a name throws at the !! assertion.
     */
    override fun convertToSimple(participent: List<StudentInvolvement>): List<SimpleUser> {
        val list = mutableListOf<SimpleUser>()
        for (person in participent) {
            list.add(SimpleUser(person.id, person.name!!, person.tag))
        }
        return list
    }

    /**
     * The editor closes in both branches; a 41-character title shows the too-long notice and
     * nothing is sent, while a 40-character one goes to updateTitle.
     */
    fun saveNewTitlePressed() {
        if (caseTitle.value!!.length > 40) {
            view.showTitleEditor(false)

            view.showTitleTooLong()
        } else {
            view.showTitleEditor(false)
            data.updateTitle(case.caseId, caseTitle.value!!, MelrazoApplication.instance)
        }

    }

    fun updateLocationClicked() {
        if (canEdit())
            view.openLocationPicker(case.caseId)
    }

    /**
     * A null bitmap removes the current attachment from both the preview and the LiveData.
     */
    override fun userSelectedAttachment(bitmap: Bitmap?) {
        view.showAttachment(bitmap)
        attachment.value = bitmap
    }

    fun cancelRequestClicked() {
        data.clear()
    }

    /**
     * The permission rule lives in the case; this passes the signed-in user's id from the session.
     */
    fun canEdit(): Boolean {
        return case.canEdit(user.user.id)
    }

    /**
     * A missing list gives a generic label, exactly one mentor gives that mentor's full name, and
     * any other size, empty included, picks the quantity string by count, e.g. three mentors
     * selects the plural form for 3.
     */
    fun linkedMentorsText(): String {
        val mentors = case.linkedMentors
        return when {
            mentors == null -> MelrazoApplication.instance.resources.getString(R.string.tv_linked_mentor)
            mentors.size == 1 -> mentors.single().fullName
            else -> MelrazoApplication.instance.resources.getQuantityString(
                R.plurals.tv_mentor_cases,
                mentors.size
            )
        }
    }

    /**
     * Clears the input once a send has been handed to MentorCaseData, without waiting for the
     * server's answer.
     */
    fun messageSent() {
        message.value = ""
        attachment.value = null
        view.clearSentMessage()
    }

    fun editTitle() {
        if (canEdit())
            view.showTitleEditor(true)
    }

    fun setReminderClicked() {
        view.openSetReminder(case.caseId)
    }

    /**
     * Checks run in order: an unassigned case offers assignment, an editable active case offers
     * resolving, and an inactive one offers reopening; an assigned active case the user can't edit
     * gets an empty label.
     */
    fun textForMainActionButton(): String {
        if (case.assignedMentor == null) {
            return "Assign to me"
        } else if (canEdit() && case.active) {
            return "Resolve"
        } else if (!case.active) {
            return "Re open"
        }
        return ""
    }

    /**
     * Only non-empty typed text is cached, keyed by caseId and without the attachment, so onCreate
     * can offer it again.
     */
    fun onPause() {
        val msg = message.value
        if (!msg.isNullOrEmpty())
            StorageUtils.storeDraftMessage(DraftMessage(caseId, msg, null))
        isIdentityRevealed.postValue(false)
    }

    /**
     * Nothing is sent when both text and attachment are empty; an attachment alone is enough.
     */
    fun sendMessagePressed(view: View) {
        AppUtils.hideKeyboard(view)
        if (attachment.value == null && message.value.isNullOrEmpty())
            return

        // Message mode asks the view to confirm first, with this object as the sender. Note mode sends straight away.
        if (isMessage) {
            this.view.confirmSendMessage(this)
        } else {
            sendMessage()
        }
    }

    /**
     * An attachment with no text is sent with the fixed text "Attached file". Online, progress is
     * shown only when there is an attachment, and the input clears right after the request starts.
     * Offline, the text, the attachment bytes and the current isMessage flag are stored in a
     * DraftMessage, and the input is left as it is.
     */
    override fun sendMessage() {
        val msg = message.value

        val finalMsg =
            if (msg.isNullOrEmpty())
                "Attached file"
            else
                msg
        if (NetworkingUtils.isNetworkAvailable()) {
            if (attachment.value != null) {
                view.showSendingProgress()
            }
            data.sendMessage(
                MelrazoApplication.instance,
                this,
                caseId,
                finalMsg,
                isMessage,
                attachment.value
            )
            messageSent()
        } else {
            // Offline: keep the message as a draft so it can be resent later
            val bitmap = NetworkingUtils.bitmapToByteArray(attachment.value)
            StorageUtils.storeDraftMessage(DraftMessage(caseId, finalMsg, bitmap, "mentor", true, isMessage))
            view.showMessage(MelrazoApplication.instance.getString(R.string.dialog_message_resend))
        }
    }

    override fun updateView() {
        view.reloadCase()
    }

    /**
     * Editable incident cases only request an attachment, telling the view whether one is already
     * chosen; other editable cases let the user pick message or note. Non-editors get no action.
     */
    fun onMessageTypeClicked() {
        if (canEdit() && case.incident) {
            view.requestAttachment(this, attachment.value != null)
            return
        }

        if (canEdit() && !case.incident) {
            view.chooseMessageType(this)
        }
    }

    /**
     * Follows the same order as textForMainActionButton: unassigned cases call assignCaseToMentor,
     * inactive ones are reopened, editable active ones open the resolve screen, and an assigned
     * active case the user can't edit does nothing. The View parameter shadows the field, so the
     * screen is reached through this.view.
     */
    fun onMainActionButtonClick(view: View) {
        if (case.assignedMentor == null) {
            data.assignCaseToMentor(this, case.caseId, view.context)
        } else if (!canEdit() || !case.active) {
            if (!case.active)
                data.reopenCase(this, case.caseId)
        } else {
            this.view.openResolveCase(case.caseId)
        }
    }

    override fun switchToMessage() {
        isMessage = true
        view.switchToMessageInput()
    }

    override fun switchToNote() {
        isMessage = false
        view.switchToNoteInput()
    }

    /**
     * Posted true when showUserIdentity receives a name; onPause and onCleared post false.
     */
    val isIdentityRevealed = MutableLiveData<Boolean>()


    /**
     * The revealed name is shown through the view's error display; a null name leaves the state
     * unchanged.
     */
    override fun showUserIdentity(name: String?) {
        if (name != null) {
            view.showError(name)
            isIdentityRevealed.postValue(true)
        }
    }

    // user want to switch escalation on

    fun onEscalateClicked() {


        // Only editors act, and nothing new is requested once the identity is revealed. An empty
        // escalation status lets a head mentor confirm a reveal and sends other users to the
        // escalation screen. "approved" requests the identity directly, and any other status does
        // nothing.
        if (canEdit())
            if (isIdentityRevealed.value == true) {
                isIdentityRevealed.postValue(true)
            } else {
                when (case.escalationStatus) {
                    "" -> {
                        if (user.permission.headMentor) {
                            view.confirmRevealIdentity(case.caseId)
                        } else {
                            view.openEscalateCase(case.caseId)
                        }
                    }
                    "approved" -> {
                        data.revealIdentity(this, case.caseId)
                    }

                }
            }
    }

    /**
     * The reply, the case id and this callback go to MentorCaseData, which performs the deletion.
     */
    override fun deleteMessage(message: MentorRepliesItem) {
        data.deleteReply(message, case.caseId, this)
    }

    fun linkMentorsClicked() {
        if (case.canEdit(user.user.id))
            view.pickLinkedMentors(case.caseId, case.linkedMentors)
    }

    fun onAssignMentorChipPressed() {

        if (case.canEdit(user.user.id))
            view.openAssignMentor(case.caseId)
    }

    fun onSelectVictimsClicked() {
        if (canEdit())
            view.pickVictims(case.caseId, victim)
    }

    fun onSelectParticipantsClicked() {
        if (canEdit())
            view.pickParticipants(case.caseId, participent)
    }

    fun onSelectAggressorsClicked() {
        if (canEdit())
            view.pickAggressors(case.caseId, aggressor)
    }

    /**
     * All three lists are replaced together before the view rebinds, so it never shows a partly
     * updated set.
     */
    override fun updateStudentInvolvment(
        aggressor: List<StudentInvolvement>,
        participent: List<StudentInvolvement>,
        victim: List<StudentInvolvement>
    ) {
        this.victim = victim
        this.aggressor = aggressor
        this.participent = participent

        view.rebindCase()
    }

    /**
     * Confirming the reveal dialog requests the identity and closes the dialog; cancelling only
     * closes it.
     */
    override fun onConfirmClicked() {

        data.revealIdentity(this, case.caseId)
        view.dismissRevealDialog()
    }

    override fun onCancelClicked() {
        view.dismissRevealDialog()
    }
}
