/*
 * Shows one case's reply thread with a reply composer and an overlay for editing the case title.
 * onCreateView inflates the data-bound layout, creates SpecificCaseViewModel, hands it the case id
 * from the dashboard activity and this fragment as its SpecificCaseView, then wires observers
 * before asking it to load the case. The view model drives the screen back through the
 * SpecificCaseView callbacks, while the fragment watches its messages, message and caseTitle
 * LiveData. The send icon's state depends on both the typed message and the attachment LiveData,
 * so every path that changes either one ends in updateSendButton.
 */
package com.melrazo.benjohnson.tootootandroid.fragment.specificcase

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.melrazo.benjohnson.tootootandroid.BaseFragment
import com.melrazo.benjohnson.tootootandroid.MyFirebaseMessagingService
import com.melrazo.benjohnson.tootootandroid.activity.DashBoardActivity
import com.melrazo.benjohnson.tootootandroid.activity.DashboardViewModel
import com.melrazo.benjohnson.tootootandroid.adapters.RepliesAdapter
import com.melrazo.benjohnson.tootootandroid.databinding.SpecificCaseBinding
import com.melrazo.benjohnson.tootootandroid.fragment.createcase.AttachmentListener
import com.melrazo.benjohnson.tootootandroid.utils.AppUtils
import com.melrazo.benjohnson.tootootandroid.utils.DialogUtils
import com.melrazo.educationtwo.R

class SpecificCaseFragment: BaseFragment(), SpecificCaseView {
    private lateinit var binding: SpecificCaseBinding
    private lateinit var viewModel: SpecificCaseViewModel
    private var messagesAdapter: RepliesAdapter? = null
    /**
     * Read from the activity-scoped DashboardViewModel on first access, which happens in
     * onCreateView when it is passed to init, so the dashboard activity must already be attached
     * by then.
     */
    val disableAttachments by lazy {
        ViewModelProviders.of(dashBoardActivity).get(DashboardViewModel::class.java).details.tenant.disableAttachments
    }

    /**
     * The title editor opens at most once per request, because clearing arguments stops later
     * message emissions from opening it again.
     */
    private fun applyEditTitleArgument() {
        arguments?.let {
            if (it.getBoolean("EditTitle")) {
                viewModel.editTitle()
                arguments = null
            }
        }
    }

    /**
     * setupMessageList must run first, because the messages observer dereferences messagesAdapter
     * with !!.
     */
    private fun observeViewModel() {
        setupMessageList()
        viewModel.messages.observe(viewLifecycleOwner, Observer { messages ->
            applyEditTitleArgument()
            messages?.let {
                messagesAdapter!!.updateReplies(it)
                // Posting with zero delay defers the scroll until the list has laid out the new
                // replies, then scrolls to the layout position of the last attached child.
                binding.rvMessages.postDelayed({
                    binding.rvMessages.smoothScrollToPosition(binding.rvMessages.getChildLayoutPosition(binding.rvMessages.getChildAt(binding.rvMessages.childCount - 1)))
                }, 0)

                // When the newest reply carries an attachment, the composer's attachment preview
                // goes back to the generic file icon.
                if (messages.last().attachment) {
                    binding.ivCaseAttachment.isDrawingCacheEnabled = false
                    binding.ivCaseAttachment.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_attach_file
                        )
                    )
                    binding.ivCaseAttachment.scaleType = ImageView.ScaleType.CENTER_INSIDE
                }
            }
            // Forces every binding expression to re-evaluate after the list and preview change.
            binding.invalidateAll()
        })

        // Scroll again when the list area shrinks
        binding.rvMessages.addOnLayoutChangeListener { v, _, _, _, bottom, _, _, _, oldBottom ->
            if (bottom < oldBottom) {
                // Runs when the list's bottom edge moves up, for example when the keyboard opens;
                // maxOf keeps the target at 0 for an empty list (itemCount 0 gives max(-1, 0) =
                // 0).
                binding.rvMessages.postDelayed({
                    binding.rvMessages.smoothScrollToPosition(maxOf((binding.rvMessages.adapter?.itemCount ?: 0) - 1, 0))
                }, 100)
            }
        }

        // Each edit of the reply text re-evaluates whether sending is allowed.
        viewModel.message.observe(viewLifecycleOwner, Observer { updateSendButton() })
    }

    private fun setupMessageList() {
        messagesAdapter = RepliesAdapter(null)
        binding.rvMessages.adapter = messagesAdapter
        binding.rvMessages.layoutManager = LinearLayoutManager(context)
    }

    /**
     * Sending is disabled only when the text is null or empty and no attachment is set; empty text
     * with an attachment still enables it, and clickability changes together with the icon.
     */
    fun updateSendButton() {
        if (viewModel.message.value.isNullOrEmpty() && viewModel.attachment.value == null) {
            binding.ivSend.isClickable = false
            binding.ivSend.setImageDrawable(
                ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.ic_send
                )
            )
        } else {
            binding.ivSend.isClickable = true
            binding.ivSend.setImageDrawable(
                ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.ic_send_true
                )
            )
        }
    }

    /**
     * Hides the soft keyboard first, then pops this fragment off the back stack.
     */
    override fun closeFragment() {
        AppUtils.hideKeyboard(requireView())
        requireFragmentManager().popBackStack()
    }

    /**
     * The preview changes only when the spin animation ends, so the animation plays over the old
     * image; the send button is refreshed afterwards because the attachment may now count toward
     * sending.
     */
    override fun showAttachment(bitmap: Bitmap?) {
        val shake = AnimationUtils.loadAnimation(context, R.anim.iv_spin)
        shake.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(p0: Animation?) {
            }

            override fun onAnimationEnd(p0: Animation?) {
                if (bitmap == null) {
                    binding.ivCaseAttachment.isDrawingCacheEnabled = false
                    // A null bitmap shows the file icon inset by 16 px on each side, while a real
                    // bitmap fills the view with no padding.
                    binding.ivCaseAttachment.setPadding(16,16,16,16)

                    binding.ivCaseAttachment.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_attach_file
                        )
                    )

                } else {
                    binding.ivCaseAttachment.isDrawingCacheEnabled = false
                    binding.ivCaseAttachment.setPadding(0,0,0,0)
                    // Shows an immutable copy of the bitmap rather than the instance passed in.
                    binding.ivCaseAttachment.setImageBitmap(bitmap.copy(bitmap.config, false))
                }

                binding.ivCaseAttachment.destroyDrawingCache()
                updateSendButton()
            }

            override fun onAnimationStart(p0: Animation?) {
            }
        })
        binding.ivCaseAttachment.startAnimation(shake)
    }

    /**
     * Resets the composer after a send by clearing the text and attachment and dismissing whatever
     * dialog DialogUtils tracks as current, such as the sending progress dialog.
     */
    override fun clearSentMessage() {
        binding.descriptionEditText.setText("")
        viewModel.attachment.value = null
        DialogUtils.currentDialog?.dismiss()
        updateSendButton()
    }

    override fun openAttachmentPicker(attachmentListener: AttachmentListener, hasAttachment: Boolean) {
        (activity as DashBoardActivity).openAttachmentPicker(attachmentListener, hasAttachment)
    }

    /**
     * Cancelling this dialog reopens the title editor so the title can be shortened.
     */
    override fun showTitleTooLong() {
        DialogUtils.showNegativeDialog(
            requireContext(),
            getString(R.string.dialog_title_to_long),
            DialogInterface.OnCancelListener {
                showTitleEditor(true)
            }
        )
    }

    override fun showTitleEditor(show: Boolean) {
        if (show) {
            binding.etCaseTitle.requestFocus()
            AppUtils.toggleKeyboard(requireView())
            binding.llEditTitleOverlay.visibility = View.VISIBLE
            binding.etCaseTitle.text?.let {
                binding.etCaseTitle.setSelection(it.length)
            }
            // The counter observer is bound to the fragment's own lifecycle rather than the
            // view's.
            viewModel.caseTitle.observe(this, Observer {
                // At 40 or more characters the first three characters turn red, so "42 / 40" shows
                // "42 " in red; below 40 the span runs from index 3, so in "12 / 40" only "/ 40"
                // is black.
                val builder = if (it.toString().length >= 40) {
                    val spannable =
                        SpannableString(it!!.length.toString() + " / 40")
                    spannable.setSpan(
                        ForegroundColorSpan(Color.RED),
                        0,
                        3,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannable
                } else {
                    val spannable =
                        SpannableString(it!!.length.toString() + " / 40")
                    spannable.setSpan(
                        ForegroundColorSpan(Color.BLACK),
                        3,
                        spannable.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannable
                }
                binding.etTitleSize.text = builder
                binding.invalidateAll()
            })
        } else {
            // Closing hides the keyboard and the overlay, then refreshes the bindings.
            AppUtils.hideKeyboard(requireView())
            binding.llEditTitleOverlay.visibility = View.GONE
            binding.invalidateAll()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_specific_case, container, false)

        // The layout's LiveData fields show their changes only with an owner.

        binding.lifecycleOwner = this
        // The view model is scoped to this fragment and then assigned to the layout so its
        // expressions can read it.
        viewModel = ViewModelProviders.of(this).get(SpecificCaseViewModel::class.java)

        binding.viewModel = viewModel
        // init must run before observeViewModel and getCaseData; reading disableAttachments here
        // is what triggers its lazy lookup.
        viewModel.init(requireContext().applicationContext, dashBoardActivity.getCaseId(), this,disableAttachments)

        observeViewModel()

        // Loading starts only after the observers are attached, so the first emission reaches the
        // adapter.
        viewModel.getCaseData()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Clears the static callback held by MyFirebaseMessagingService before letting the view
        // model pause.
        MyFirebaseMessagingService.callback = null
        viewModel.onPause()
    }

    override fun showSendingProgress() {
        // The Dialog is created here and passed to DialogUtils; its click listener closes it and
        // asks the view model to cancel the pending request.
        val dialog = Dialog(requireContext())
        DialogUtils.showProgressDialog(
            binding.root.context,
            View.OnClickListener {
                dialog.dismiss()
                viewModel.onCancelRequestClicked()
            },
            dialog
        )
    }

    companion object
}
