/*
 * Hosts two containers. When DashboardViewModel calls back through ActivityProgressView, showHome
 * swaps the role's home into fl_dashboard. The screens the homes open are stacked into
 * fl_dashboard_overlay by push, with their arguments and slide animations, so the back stack holds
 * only those pushed screens. Fragments call the activity's public methods to open screens, to ask
 * for an attachment (the listener is held until onActivityResult delivers a bitmap) and to read
 * the case id kept here. At start it resends stored draft replies if a network is available, and
 * onStop with onRestart times the session and sends the user back to login once it has expired.
 */
package com.melrazo.benjohnson.tootootandroid.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.melrazo.benjohnson.tootootandroid.FirebaseManager
import com.melrazo.benjohnson.tootootandroid.FragmentSwitcher
import com.melrazo.benjohnson.tootootandroid.activity.login.LoginActivity
import com.melrazo.benjohnson.tootootandroid.api.CheckDetailsResponse
import com.melrazo.benjohnson.tootootandroid.api.MentorCase
import com.melrazo.benjohnson.tootootandroid.api.RepliesItem
import com.melrazo.benjohnson.tootootandroid.api.SpecificCaseResponse
import com.melrazo.benjohnson.tootootandroid.api.realm.DraftMessage
import com.melrazo.benjohnson.tootootandroid.assignmentor.AssignMentorFragment
import com.melrazo.benjohnson.tootootandroid.changepassword.ChangePasswordFragment
import com.melrazo.benjohnson.tootootandroid.changepin.ChangePincodeFragment
import com.melrazo.benjohnson.tootootandroid.dashboard.DashboardFragment
import com.melrazo.benjohnson.tootootandroid.databinding.DashboardBaseBinding
import com.melrazo.benjohnson.tootootandroid.escalate.EscalateCaseFragment
import com.melrazo.benjohnson.tootootandroid.fragment.adminDashboard.AdminDashboardFragment
import com.melrazo.benjohnson.tootootandroid.fragment.createIncident.incidentDetails.IncidentDetailsFragment
import com.melrazo.benjohnson.tootootandroid.fragment.createcase.AttachmentListener
import com.melrazo.benjohnson.tootootandroid.fragment.createcase.CreateNewCaseFragment
import com.melrazo.benjohnson.tootootandroid.fragment.mentorCaseScreen.MentorCaseFragment
import com.melrazo.benjohnson.tootootandroid.fragment.mentorCaseScreen.MentorCaseData
import com.melrazo.benjohnson.tootootandroid.fragment.messageStudent.MessageStudentFragment
import com.melrazo.benjohnson.tootootandroid.fragment.selectUser.SelectUserFragment
import com.melrazo.benjohnson.tootootandroid.fragment.specificcase.SpecificCaseData
import com.melrazo.benjohnson.tootootandroid.fragment.specificcase.SpecificCaseFragment
import com.melrazo.benjohnson.tootootandroid.fragment.specificcase.SpecificCaseListener
import com.melrazo.benjohnson.tootootandroid.fragment.userdetails.UserDetailsFragment
import com.melrazo.benjohnson.tootootandroid.incident.CreateIncidentFragment
import com.melrazo.benjohnson.tootootandroid.incidents.MentorDashboardFragment
import com.melrazo.benjohnson.tootootandroid.reminder.SetReminderFragment
import com.melrazo.benjohnson.tootootandroid.resolvecase.ResolveCaseFragment
import com.melrazo.benjohnson.tootootandroid.settings.LoginFragment
import com.melrazo.benjohnson.tootootandroid.settings.WebViewFragment
import com.melrazo.benjohnson.tootootandroid.utils.AppUtils
import com.melrazo.benjohnson.tootootandroid.utils.DialogUtils
import com.melrazo.benjohnson.tootootandroid.utils.NetworkingUtils
import com.melrazo.benjohnson.tootootandroid.utils.StorageUtils
import com.melrazo.benjohnson.tootootandroid.view.MentorGestureOverlayView
import com.melrazo.educationtwo.R
import java.io.File

/**
 * The hub of every logged-in screen: it routes the user to the home of their role and opens the
 * screens the homes ask for on top of it.
 */
class DashBoardActivity : BaseActivity(), ActivityProgressView {
    /**
     * Root of the inflated layout; addMentorCaseView casts its root to ViewGroup to lay gesture
     * overlays across the whole screen.
     */
    private lateinit var binding: DashboardBaseBinding
    private lateinit var viewModel: DashboardViewModel
    /**
     * Created on first use; it targets the overlay container while homes go to fl_dashboard, so
     * pushed screens sit above the current home.
     */
    private val screenSwitcher by lazy { FragmentSwitcher(R.id.fl_dashboard_overlay, supportFragmentManager) }
    /**
     * Set by registerFragment; while it is null, refreshDashboard does nothing.
     */
    private var studentDashboard: DashboardFragment? = null
    /**
     * Held from requestAttachment until a picked image arrives in onActivityResult; each new
     * request replaces it.
     */
    private var attachmentListener: AttachmentListener? = null
    /**
     * Numeric id of the last case opened through openSpecificCase; 0 when that id was null or not
     * a number.
     */
    private var caseId = 0
    /**
     * Time of the last onStop; it is null until the activity has stopped once, so onRestart cannot
     * lock before then.
     */
    private var lastUpdated: String? = null

    /** The header animation time of the student's home; 0 once it has been shown. */
    var pendingCaseId = 0L
    /** The case a notification opened the app for. */
    var notificationExtra: String? = null

    /**
     * The intent must carry a CheckDetailsResponse under the key "detials"; without it the !!
     * throws and the activity cannot start. The view model gets those details to choose which home
     * to show.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dash_board)
        notificationExtra = intent.getStringExtra("notificationExtra")
        viewModel = ViewModelProviders.of(this).get(DashboardViewModel::class.java)
        viewModel.dashboardCreated(this, intent.getParcelableExtra<CheckDetailsResponse>("detials")!!)
        // Drafts are resent only when a network is available at creation; an offline start leaves
        // them stored.
        if (NetworkingUtils.isNetworkAvailable(this)) resendUnsentMessages()
        FirebaseManager.register(this)
    }

    /** A student's or a mentor's replies that could not go out offline are sent once the hub starts online. */
    private fun resendUnsentMessages() {
        // Mentor drafts go through MentorCaseData.resendDraft. Student drafts are sent one by one
        // with a listener that deletes each draft only when messageSent reports it delivered, so a
        // failed send stays stored for a later attempt. A null list sends nothing.
        StorageUtils.getUnsentMessages { messages ->
            messages?.filter { it.userType == DraftMessage.Companion.userTypes.mentor.name }?.forEach { MentorCaseData().resendDraft(this, it) }
            messages?.filter { it.userType == DraftMessage.Companion.userTypes.student.name }?.forEach { draft ->
                val sent = object : SpecificCaseListener {
                    override fun requestComplete(response: SpecificCaseResponse) {}
                    override fun requestFailed(message: String) {}
                    override fun messageSent(repliesItem: RepliesItem) = StorageUtils.clearMessageFromDB(draft)
                }
                // Stored image bytes are decoded back into a bitmap, and a draft without an image
                // sends a null picture; the case id is sent as its decimal string.
                val picture = draft.image?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
                SpecificCaseData().sendMessage(sent, draft.message, this, draft.caseId.toString(), picture)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Stamped on every stop so that onRestart can measure how long the app was away.
        lastUpdated = AppUtils.getCurrentDateTime()
    }

    /** A session left for longer than the school's timeout is locked again behind the PIN. */
    override fun onRestart() {
        super.onRestart()
        // The == true makes a null stamp count as not expired. When the session has expired, login
        // opens and this activity finishes, so back cannot return to the unlocked hub.
        if (lastUpdated?.let { AppUtils.isLastUpdatedExpired(it) } == true) {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        }
    }

    /** The role's home, found again by its class name (the admin's details look it up so). */
    private fun showHome(fragment: Fragment) {
        // The home takes the launching intent's extras as its arguments, and it is replaced
        // without a back-stack entry, so back never returns to an earlier home.
        fragment.arguments = intent.extras
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_dashboard, fragment, fragment.javaClass.simpleName)
            .commit()
    }

    /**
     * Builds the arguments from key-value pairs, then stacks the fragment in the overlay container
     * on the back stack. Only Long, String, Boolean, MentorCase and USER_ACTIONS values are
     * stored; any other type, including null, is dropped without error, so openIncidentDetails
     * with a null note leaves "details" absent. Both pop animations use the same
     * fragment_exit_to_right resource.
     */
    private fun push(fragment: Fragment, vararg args: Pair<String, Any?>) {
        fragment.arguments = Bundle().apply {
            for ((key, value) in args) when (value) {
                is Long -> putLong(key, value)
                is String -> putString(key, value)
                is Boolean -> putBoolean(key, value)
                is MentorCase -> putParcelable(key, value)
                is MentorCaseFragment.USER_ACTIONS -> putSerializable(key, value)
            }
        }
        screenSwitcher.addFragment(fragment, R.anim.fragment_enter_from_right, R.anim.fragment_exit_to_left,
            R.anim.fragment_exit_to_right, R.anim.fragment_exit_to_right)
    }

    // ActivityProgressView: the role routing of DashboardViewModel
    override fun showMentorHome() = showHome(MentorDashboardFragment())

    override fun showAdminHome() = showHome(AdminDashboardFragment())

    override fun showUserHome() = showHome(DashboardFragment())

    override fun showNetworkUnavailable() = DialogUtils.showNetworkUnavailableDialog(this, null)

    override fun showGenericError() = DialogUtils.showNegativeDialog(this, getString(R.string.generic_error), null)

    // The student's and parent's home
    fun registerFragment(fragment: DashboardFragment) {
        // Keeps the student home so that other screens can ask it to reload through
        // refreshDashboard; a later call replaces the reference.
        studentDashboard = fragment
    }

    fun refreshDashboard() {
        studentDashboard?.showCases()
    }

    fun openNewCase() = push(CreateNewCaseFragment())

    fun openSpecificCase(id: String?, editTitle: Boolean = false) {
        // A case opened directly drops the case that a notification carried.
        notificationExtra = null
        // The id is kept on the activity rather than in the fragment's arguments and is read back
        // through getCaseId: "42" becomes 42, while null or "abc" becomes 0.
        caseId = id?.toIntOrNull() ?: 0
        push(SpecificCaseFragment(), "EditTitle" to editTitle)
    }

    fun getCaseId() = caseId

    // The attachment picker
    fun requestAttachment(listener: AttachmentListener, cameraOption: Boolean, isImageAlreadyPicked: Boolean = false) {
        // The listener is stored as well as passed to the dialog, because a result that comes back
        // through onActivityResult is handed to it there.
        attachmentListener = listener
        DialogUtils.createImagePickerDialog(this, cameraOption, isImageAlreadyPicked, listener)
    }

    /**
     * Always offers the camera option; hasAttachment is passed on as whether an image has already
     * been picked.
     */
    fun openAttachmentPicker(listener: AttachmentListener, hasAttachment: Boolean) = requestAttachment(listener, true, hasAttachment)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results return before any decoding is attempted.
        if (resultCode != Activity.RESULT_OK) return
        // Request code 279 decodes the image from the content URI in the result data, 278 decodes
        // pickImageResult.png from the external cache directory, and any other code returns. A
        // missing URI, an unreadable stream or an undecodable file gives null.
        val bitmap: Bitmap? = when (requestCode) {
            279 -> data?.data?.let { uri -> contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } }
            278 -> BitmapFactory.decodeFile(File(externalCacheDir?.path, "pickImageResult.png").path)
            else -> return
        }
        // Only a decoded bitmap reaches the listener from the last requestAttachment, and nothing
        // happens if no request was made.
        bitmap?.let { attachmentListener?.userSelectedAttachment(it) }
    }

    // The mentor's screens
    fun openCase(mc: MentorCase, isIncident: Boolean) {
        // As in openSpecificCase, opening a case drops the notification's case.
        notificationExtra = null
        push(MentorCaseFragment(), "case" to mc, "incident" to isIncident)
    }

    fun openEscalateCase(caseId: Long) = push(EscalateCaseFragment(), "case" to caseId)

    fun addMentorCaseView(mc: MentorCase, view: View, section: Int, isIncident: Boolean) {
        // The view's position in the window gives the overlay its vertical offset, location[1], so
        // the overlay can line up with that view.
        val location = IntArray(2).also { view.getLocationInWindow(it) }
        // Both listeners open the same case screen, one with the ASSIGN_MENTOR action preset and
        // one with CHANGE_TITLE. The overlay is added over the whole root at full width and
        // height.
        val overlay = MentorGestureOverlayView(this, location[1].toFloat(), mc, view, section,
            View.OnClickListener { push(MentorCaseFragment(), "case" to mc, "incident" to isIncident, "action" to MentorCaseFragment.USER_ACTIONS.ASSIGN_MENTOR) },
            View.OnClickListener { push(MentorCaseFragment(), "case" to mc, "incident" to isIncident, "action" to MentorCaseFragment.USER_ACTIONS.CHANGE_TITLE) })
        (binding.root as ViewGroup).addView(overlay, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    fun openAssignMentor(caseId: Long) = push(AssignMentorFragment(), "case" to caseId)

    fun openSetReminder(caseId: Long) = push(SetReminderFragment(), "case" to caseId)

    fun openResolveCase(caseId: Long) = push(ResolveCaseFragment(), "case" to caseId)

    fun openSelectUser() = push(SelectUserFragment())

    fun goToMessageStudent() = push(MessageStudentFragment())

    /** A new incident starts with its title and details, unless a draft of one is kept: that is offered again. */
    fun goToCreateIncidentScreen() = StorageUtils.checkIfDraftIncidentCached(false) { draft ->
        push(if (draft != null) IncidentDetailsFragment() else CreateIncidentFragment())
    }

    fun openIncidentDetails(note: String?, title: String?) = push(IncidentDetailsFragment(), "details" to note, "title" to title)

    // Settings
    fun openWebPage(title: String, url: String) = push(WebViewFragment(), "title" to title, "url" to url)

    fun openUserDetails() = push(UserDetailsFragment())

    fun openChangePassword() = push(ChangePasswordFragment())

    fun openChangePin() = push(ChangePincodeFragment())

    fun openLinkAccount() = push(LoginFragment())

    fun linkAccount() = viewModel.goToLinkedAccount(this)

    fun navigateBack() {
        // Pops the screen pushed last; homes are never put on the back stack, so the current home
        // stays in place.
        supportFragmentManager.popBackStack()
    }
}
