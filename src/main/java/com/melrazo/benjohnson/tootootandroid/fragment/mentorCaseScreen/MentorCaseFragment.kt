/*
 * Shows one mentor case. It reads the MentorCase parcelable from its arguments and passes it,
 * together with itself as the CaseDetailsView, to MentorCaseViewModel.onCreate; the view model can
 * then drive the screen through the overridden view methods. The layout uses data binding, and
 * LiveData observers on the message list, the typed message and the identity-reveal flag update
 * the reply list, the send button and the reveal banner. Each user and location picker configures
 * the ChooseUsersViewModel scoped to DashBoardActivity before calling openSelectUser, so the
 * picker screen reads that shared state. A Handler drives the banner blink, and onPause removes
 * its callbacks and clears the push-message callback.
 */
package com.melrazo.benjohnson.tootootandroid.fragment.mentorCaseScreen

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.melrazo.benjohnson.tootootandroid.BaseFragment
import com.melrazo.benjohnson.tootootandroid.CaseActionsTouchListener
import com.melrazo.benjohnson.tootootandroid.MyFirebaseMessagingService
import com.melrazo.benjohnson.tootootandroid.activity.DashBoardActivity
import com.melrazo.benjohnson.tootootandroid.adapters.MentorRepliesAdapter
import com.melrazo.benjohnson.tootootandroid.api.MentorCase
import com.melrazo.benjohnson.tootootandroid.api.MentorRepliesItem
import com.melrazo.benjohnson.tootootandroid.api.SimpleUser
import com.melrazo.benjohnson.tootootandroid.api.StudentInvolvement
import com.melrazo.benjohnson.tootootandroid.databinding.BaseMentorCaseBinding
import com.melrazo.benjohnson.tootootandroid.fragment.createcase.AttachmentListener
import com.melrazo.benjohnson.tootootandroid.fragment.selectUser.ChooseUsersViewModel
import com.melrazo.benjohnson.tootootandroid.utils.AppUtils
import com.melrazo.benjohnson.tootootandroid.utils.DialogUtils
import com.melrazo.benjohnson.tootootandroid.utils.StorageUtils
import com.melrazo.benjohnson.tootootandroid.utils.setBackgroundTint
import com.melrazo.educationtwo.R

class MentorCaseFragment : BaseFragment(), CaseDetailsView {
    private lateinit var viewModel: MentorCaseViewModel
    private lateinit var binding: BaseMentorCaseBinding
    /**
     * Created on the first non-null message list; later lists are handed to it through
     * setMessages.
     */
    private var adapter: MentorRepliesAdapter? = null
    private lateinit var caseActions: CaseActionsTouchListener
    /**
     * Set by confirmRevealIdentity and dismissed by dismissRevealDialog; it stays null until a
     * reveal has been confirmed.
     */
    private var revealDialog: Dialog? = null
    /**
     * The runnable currently posted for the reveal-banner blink, kept so it can be removed before
     * a new blink starts and in onPause.
     */
    private var blinkRunnable: Runnable? = null
    /**
     * The no-argument Handler uses the Looper of the thread that constructs the fragment.
     */
    private val handler = Handler()
    /**
     * Throws a NullPointerException if the arguments or their "case" entry are missing, so the
     * fragment must be created with a MentorCase under that key.
     */
    private fun getCase(): MentorCase {
        return arguments!!.getParcelable<MentorCase>("case")!!
    }

    override fun chooseMessageType(viewModel: CaseDetailsUpdates) {
        DialogUtils.showMessageTypeDialog(binding.root.context, viewModel)
    }
    /**
     * Cancelling the warning dialog reopens the title editor, so the user goes straight back to
     * editing the title.
     */
    override fun showTitleTooLong() {
        DialogUtils.showNegativeDialog(binding.root.context, getString(R.string.dialog_title_to_long), DialogInterface.OnCancelListener {
            showTitleEditor(true)
        })
    }
    override fun switchToNoteInput() {
        binding.llMessageInput.isSelected = true
        binding.etMessageInput.hint = getString(R.string.et_note_hint)
    }
    /**
     * Showing the editor also observes caseTitle to keep the length counter current; hiding it
     * only closes the keyboard and the overlay.
     */
    override fun showTitleEditor(show: Boolean) {
        if (show) {
            binding.etEditText.requestFocus()
            AppUtils.toggleKeyboard(binding.root)
            binding.llEditTitleOverlay.visibility = View.VISIBLE
            viewModel.caseTitle.observe(this, Observer { text ->
                text?.let {
                    val count: SpannableString
                    // At 40 characters or more, the first three characters turn red; for example,
                    // 45 characters gives "45 / 40" with "45 " in red. Below 40, the span runs
                    // from the fourth character to the end, so for 12 characters "/ 40" is black.
                    if (it.length >= 40) {
                        count = SpannableString(text.length.toString() + " / 40")
                        count.setSpan(ForegroundColorSpan(Color.RED), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    } else {
                        count = SpannableString(text.length.toString() + " / 40")
                        count.setSpan(ForegroundColorSpan(Color.BLACK), 3, count.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    binding.etTitleSize.text = count
                    binding.invalidateAll()
                }
            })
        } else {
            AppUtils.hideKeyboard(binding.root)
            binding.llEditTitleOverlay.visibility = View.GONE
            binding.invalidateAll()
        }
    }
    /**
     * The image is swapped only when the spin animation ends, so the change shows after the spin.
     */
    override fun showAttachment(bitmap: Bitmap?) {
        val anim = AnimationUtils.loadAnimation(context, R.anim.iv_spin)
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                // A null bitmap restores the add-image placeholder with 16 px padding; otherwise
                // an immutable copy of the bitmap fills the view with no padding.
                if (bitmap == null) {
                    binding.ivCaseAttachment.isDrawingCacheEnabled = false
                    binding.ivCaseAttachment.setPadding(16, 16, 16, 16)
                    binding.ivCaseAttachment.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.ic_add_image))
                } else {
                    binding.ivCaseAttachment.isDrawingCacheEnabled = false
                    binding.ivCaseAttachment.setPadding(0, 0, 0, 0)
                    binding.ivCaseAttachment.setImageBitmap(bitmap.copy(bitmap.config, false))
                }
                binding.ivCaseAttachment.destroyDrawingCache()
                // Re-evaluated here because the button state depends on whether the view model
                // holds an attachment.
                updateSendButton()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        binding.ivCaseAttachment.startAnimation(anim)
    }
    override fun requestAttachment(listener: AttachmentListener, camOnly: Boolean) {
        (activity as DashBoardActivity).requestAttachment(listener, camOnly)
    }
    /**
     * The involvements may be null, in which case null is passed on as the user list. The picker
     * is set up as MENTOR for this case before the select screen opens.
     */
    override fun pickLinkedMentors(caseId: Long, involvements: List<SimpleUser>?) {
        AppUtils.hideKeyboard(binding.root)
        (ViewModelProviders.of(dashBoardActivity).get(ChooseUsersViewModel::class.java)).apply {
            setup(ChooseUsersViewModel.DataType.MENTOR, true, caseId)
            setUserList(involvements?.toMutableList())
            dashBoardActivity.openSelectUser()
        }
    }
    /**
     * The transparent window background lets only the layout's own shape show. The OK view sends
     * and then dismisses, and the close icon only dismisses.
     */
    override fun confirmSendMessage(listener: MessageComposer) {
        val dialog = Dialog(binding.root.context)
        dialog.setContentView(R.layout.dialog_confirm_send_message)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val dialogOkTxt = dialog.findViewById(R.id.tv_dalog_network_unavailable_btn) as TextView
        dialogOkTxt.setOnClickListener {
            listener.sendMessage()
            dialog.dismiss()
        }

        val cancelBtn = dialog.findViewById(R.id.iv_close) as ImageView
        cancelBtn.setOnClickListener { dialog.dismiss() }

        dialog.show()
    }
    /**
     * Does nothing when no reveal dialog has been shown yet.
     */
    override fun dismissRevealDialog() {
        if (revealDialog != null) revealDialog!!.dismiss()
    }
    /**
     * Student involvements are converted to SimpleUser entries so the shared picker can show them;
     * pickAggressors and pickVictims differ only in DataType.
     */
    override fun pickParticipants(caseId: Long, involvements: List<StudentInvolvement>) {
        AppUtils.hideKeyboard(binding.root)
        (ViewModelProviders.of(dashBoardActivity).get(ChooseUsersViewModel::class.java)).apply {
            setup(ChooseUsersViewModel.DataType.PARTICIPANT, true, caseId)
            setUserList(viewModel.convertToSimple(involvements))
            dashBoardActivity.openSelectUser()
        }
    }
    /**
     * Reuses the reveal-identity banner to show the given text.
     */
    override fun showError(identy: String?) {
        binding.rlRevealIdentity?.visibility = View.VISIBLE
        binding.tvContent?.text = identy
    }
    override fun openEscalateCase(caseId: Long) {
        AppUtils.hideKeyboard(binding.root)
        dashBoardActivity.openEscalateCase(caseId)
    }
    override fun pickAggressors(caseId: Long, involvements: List<StudentInvolvement>) {
        AppUtils.hideKeyboard(binding.root)
        (ViewModelProviders.of(dashBoardActivity).get(ChooseUsersViewModel::class.java)).apply {
            setup(ChooseUsersViewModel.DataType.AGGRESSOR, true, caseId)
            setUserList(viewModel.convertToSimple(involvements))
            dashBoardActivity.openSelectUser()
        }
    }
    override fun pickVictims(caseId: Long, involvements: List<StudentInvolvement>) {
        AppUtils.hideKeyboard(binding.root)
        (ViewModelProviders.of(dashBoardActivity).get(ChooseUsersViewModel::class.java)).apply {
            setup(ChooseUsersViewModel.DataType.VICTIM, true, caseId)
            setUserList(viewModel.convertToSimple(involvements))
            dashBoardActivity.openSelectUser()
        }
    }
    /**
     * notifyChange followed by invalidateAll makes the layout re-read every bound value from the
     * view model.
     */
    override fun rebindCase() {
        binding.case = viewModel
        binding.notifyChange()
        binding.invalidateAll()
    }
    override fun switchToMessageInput() {
        binding.llMessageInput.isSelected = false
        binding.etMessageInput.hint = getString(R.string.et_message_hint)
    }
    /**
     * Reruns onCreate with the case parcelled in the arguments, not with any data loaded since
     * then.
     */
    override fun reloadCase() {
        viewModel.onCreate(this, getCase())
    }
    /**
     * Unlike rebindCase, this also hides the loading spinner and runs any pending argument action.
     */
    override fun refreshCase() {
        binding.case = viewModel
        binding.invalidateAll()
        binding.rlProgressSpinner.visibility = View.GONE
        // Runs the action passed in the arguments only once the case and its messages have arrived.
        handleArguments()
    }
    override fun closeFragment() {
        AppUtils.hideKeyboard(binding.root)
        fragmentManager!!.popBackStack()
    }
    override fun confirmRevealIdentity(caseId: Long) {
        // Kept in revealDialog so dismissRevealDialog can dismiss it later.
        revealDialog = DialogUtils.showConfirmationDialog("Are you sure you want to reveal the identity?",
                binding.root.context,
                viewModel)
    }
    override fun openAssignMentor(caseId: Long) {
        AppUtils.hideKeyboard(binding.root)
        (activity as DashBoardActivity).openAssignMentor(caseId)
    }
    override fun openSetReminder(caseId: Long) {
        AppUtils.hideKeyboard(binding.root)
        dashBoardActivity.openSetReminder(caseId)
    }
    override fun openResolveCase(caseId: Long) {
        dashBoardActivity.openResolveCase(caseId)
    }
    /**
     * A location pick passes false as the second setup flag and seeds no user list.
     */
    override fun openLocationPicker(caseId: Long) {
        AppUtils.hideKeyboard(binding.root)
        (ViewModelProviders.of(dashBoardActivity).get(ChooseUsersViewModel::class.java)).apply {
            setup(ChooseUsersViewModel.DataType.LOCATION, false, caseId)
            dashBoardActivity.openSelectUser()
        }
    }
    /**
     * The shared DialogUtils dialog is dismissed here. The attachment is cleared, and the image
     * reset to the placeholder, only when one was set.
     */
    override fun clearSentMessage() {
        binding.etMessageInput.setText("")
        if (DialogUtils.currentDialog != null) DialogUtils.currentDialog!!.dismiss()
        if (viewModel.attachment.value != null) {
            viewModel.attachment.value = null
            showAttachment(viewModel.attachment.value)
        }
        updateSendButton()
    }
    /**
     * The binding is created before viewModel.onCreate, so any view callback made during that call
     * finds the lateinit binding initialised; setupViews then needs both.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstance: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mentor_case, container, false)
        // The layout's LiveData fields show their changes only with an owner.
        binding.lifecycleOwner = this
        viewModel =  (ViewModelProviders.of(this).get(MentorCaseViewModel::class.java))
        viewModel.onCreate(this, getCase())
        setupViews()
        return binding.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
    /**
     * Stops the blink and clears the static push-message callback while the screen is not in
     * front; the blink is not restarted on resume.
     */
    override fun onPause() {
        super.onPause()
        MyFirebaseMessagingService.callback = null
        viewModel.onPause()
        blinkRunnable?.let { handler.removeCallbacks(it) }
    }
    override fun onStart() {
        super.onStart()
        observeIdentityReveal()
    }
    /**
     * A true value shows the banner and starts a blink; false or null hides it.
     */
    private fun observeIdentityReveal() {
        viewModel.isIdentityRevealed.observe(this.viewLifecycleOwner, Observer<Boolean> { revealed ->
            binding.rlRevealIdentity.visibility = if (revealed == true) {
                startRevealBlink()
                View.VISIBLE
            } else {
                View.GONE
            }
        })
    }

    /**
     * All tutorial and touch setup is skipped when there is no context.
     */
    private fun setupViews() {
        context?.let {
            var tutorialTimes = StorageUtils.getIntPref(it, "tutorialTimes")

            // The tutorial hint is shown the first five times: a stored 4 still shows it and saves
            // 5, and the next view creation reads 5 and hides it. The counter keeps rising after
            // that.
            if (tutorialTimes >= 5) {
                binding.llCaseActionsTutorial.visibility = View.GONE
            }
            caseActions = CaseActionsTouchListener(binding)

            tutorialTimes += 1
          StorageUtils.putIntPref(tutorialTimes, "tutorialTimes", it)
            binding.constain.setOnTouchListener(caseActions)
        }

        // After each list update the keyboard is hidden and the list scrolls to its last item
        // after 50 ms. maxOf keeps an empty list at position 0 instead of -1.
        viewModel.messageList.observe(viewLifecycleOwner, Observer<List<MentorRepliesItem>> { messages ->
            messages?.let {
                if (adapter == null) {
                    adapter = MentorRepliesAdapter(it, viewModel)
                    binding.rvMessages.adapter = adapter
                    binding.rvMessages.layoutManager = LinearLayoutManager(context)
                } else adapter!!.setMessages(it)
                AppUtils.hideKeyboard(binding.root)
                binding.rvMessages.postDelayed({
                    binding.rvMessages.smoothScrollToPosition(maxOf(it.size - 1, 0))
                }, 50L)
            }
            binding.invalidateAll()
        }
        )


        // When the list's bottom edge moves up, it scrolls to the last item again so the newest
        // reply stays visible.
        binding.rvMessages.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
            if (bottom < oldBottom)
                binding.rvMessages.postDelayed({
                    binding.rvMessages.smoothScrollToPosition(maxOf((adapter?.itemCount ?: 0) - 1, 0))
                }, 50L)
        }


        // The send button follows every change to the typed message.
        viewModel.message.observe(viewLifecycleOwner, Observer<String> {
            updateSendButton()
        })

    }

    /**
     * Any blink already scheduled is cancelled first. Starting with isHighlighted false, the four
     * ticks paint highlight, white, highlight, white, so the banner ends white. The runnable then
     * keeps posting itself every 100 ms without changing anything.
     */
    fun startRevealBlink() {
        var blinkCount = 0
        var isHighlighted = false

        blinkRunnable?.let {
            handler.removeCallbacks(it)
            blinkRunnable = null
        }

        blinkRunnable = Runnable {
            if (blinkCount < 4) {
                val color = if (isHighlighted) Color.WHITE else ContextCompat.getColor(binding.root.context, R.color.flash_highlight)
                binding.rlRevealIdentity.setBackgroundTint(color)
                blinkCount++
                isHighlighted = !isHighlighted
            }
            // reschedules itself until its callbacks are removed
            blinkRunnable?.let { handler.postDelayed(it, 100L) }
        }
        blinkRunnable?.let { handler.postDelayed(it, 0L) }
    }
    /**
     * The button is disabled, with the plain icon, only when the message is null or empty and
     * there is no attachment. Empty text with an attachment, for example, is clickable and shows
     * ic_send_true.
     */
    fun updateSendButton() {
        context?.let {
            binding.ivSend.isClickable = !(viewModel.message.value.isNullOrEmpty() && viewModel.attachment.value == null)
            binding.ivSend.setImageDrawable(ContextCompat.getDrawable(it, if ((viewModel.message.value.isNullOrEmpty()) && viewModel.attachment.value == null)
                R.drawable.ic_send
            else
                R.drawable.ic_send_true))
        }
    }
    /**
     * The Dialog is created here and passed to DialogUtils. Its click dismisses that dialog and
     * cancels the request in the view model.
     */
    override fun showSendingProgress() {

        val dialog = Dialog(binding.root.context)

        DialogUtils.showProgressDialog(binding.root.context,object : View.OnClickListener{
            override fun onClick(v: View?) {
               dialog.dismiss()
                viewModel.cancelRequestClicked()
            }
        },dialog)


    }
    /**
     * A one-shot action: after acting, the entry is overwritten with NOTHING, so later refreshCase
     * calls do not repeat it. A missing action does nothing.
     */
    private fun handleArguments() {
        val action = arguments?.getSerializable("action")
        action?.let {
            if (it == USER_ACTIONS.CHANGE_TITLE)
                viewModel.editTitle()
            else if (it == USER_ACTIONS.ASSIGN_MENTOR) {
                viewModel.onAssignMentorChipPressed()
            }
            arguments?.putSerializable("action", USER_ACTIONS.NOTHING)
        }
    }
    /**
     * Values stored under the "action" argument and read by handleArguments.
     */
    enum class USER_ACTIONS { CHANGE_TITLE, ASSIGN_MENTOR, NOTHING, }
}
