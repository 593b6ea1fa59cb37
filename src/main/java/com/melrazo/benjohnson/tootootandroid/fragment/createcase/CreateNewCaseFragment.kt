/*
 * Screen for writing a new case. It inflates a data-bound layout, binds it to a
 * CreateCaseViewModel, and carries out the CreateCaseView callbacks as dialogs, a preview
 * animation and back navigation. Uploads with an attachment open a progress dialog through
 * DialogUtils. Later callbacks complete or dismiss that dialog through DialogUtils.currentDialog,
 * using null-safe calls so that sends without a dialog skip those steps. Pausing is forwarded to
 * the view model so the draft text is saved.
 */
package com.melrazo.benjohnson.tootootandroid.fragment.createcase

import android.app.Dialog
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.melrazo.benjohnson.tootootandroid.BaseFragment
import com.melrazo.benjohnson.tootootandroid.activity.DashBoardActivity
import com.melrazo.benjohnson.tootootandroid.activity.DashboardViewModel
import com.melrazo.benjohnson.tootootandroid.databinding.CreateCaseBinding
import com.melrazo.benjohnson.tootootandroid.utils.AppUtils
import com.melrazo.benjohnson.tootootandroid.utils.DialogUtils
import com.melrazo.educationtwo.R

class CreateNewCaseFragment : BaseFragment(), CreateCaseView {

    private lateinit var viewModel: CreateCaseViewModel
    private lateinit var binding: CreateCaseBinding
    /**
     * Read once, on first use in onCreateView, from the DashboardViewModel scoped to
     * dashBoardActivity. Later changes to the tenant details do not reach this fragment instance.
     */
    private val disableAttachments by lazy {
        ViewModelProviders.of(this.dashBoardActivity).get(DashboardViewModel::class.java).details.tenant.disableAttachments
    }
    /**
     * Holds the attachment view's top padding, captured just before a bitmap preview sets all
     * padding to zero.
     */
    private var savedPaddingTop = 16

    /**
     * The progress bar and label are set to 100% before the dialog is dismissed. The fragment then
     * pops off the back stack, and a confirmation dialog is shown on the activity.
     */
    override fun showUploadComplete() {
        AppUtils.hideKeyboard(binding.root)
        DialogUtils.currentDialog?.findViewById<ProgressBar>(io.intercom.android.R.id.progressBar)
            ?.progress = 100
        DialogUtils.currentDialog?.findViewById<TextView>(R.id.tv_progress)?.text = "100%"
        DialogUtils.currentDialog?.dismiss()
        fragmentManager?.popBackStack()
        DialogUtils.showPositiveDialog(
            getString(R.string.dialog_body_upload_complete),
            getString(R.string.dialog_title_upload_complete),
            activity,
            NoOpCancelListener
        )
    }

    /**
     * The image swap runs in onAnimationEnd, so the preview changes only after the spin. A null
     * bitmap restores the centred attach icon. A bitmap drops all padding and shows a copy.
     */
    override fun showAttachmentPreview(bitmap: Bitmap?) {
        val anim = AnimationUtils.loadAnimation(context, R.anim.iv_spin)
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation) {

                if (bitmap == null) {
                    binding.ivCaseAttachment.setDrawingCacheEnabled(false)
                    binding.ivCaseAttachment.setImageDrawable(
                        ContextCompat.getDrawable(
                            context!!,
                            R.drawable.ic_attach_file
                        )
                    )
                    binding.ivCaseAttachment.scaleType = ImageView.ScaleType.CENTER_INSIDE
                } else {
                    binding.ivCaseAttachment.setDrawingCacheEnabled(false)
                    savedPaddingTop = binding.ivCaseAttachment.paddingTop
                    binding.ivCaseAttachment.setPadding(0, 0, 0, 0)
                    // copy(config, false) makes an immutable copy, so the view does not hold the
                    // same Bitmap object the picker returned.
                    binding.ivCaseAttachment.setImageBitmap(bitmap.copy(bitmap.config, false))
                    binding.ivCaseAttachment.destroyDrawingCache();
                }
            }

            override fun onAnimationStart(animation: Animation?) {

            }

        })
        binding.ivCaseAttachment.startAnimation(anim)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_create_case,
            container,
            false
        )
        // The view model is scoped to this fragment and outlives view recreation. Because of that,
        // init runs again on each new view, rebinding the view and reloading the draft. The
        // application context keeps the view model from holding on to the activity.
        viewModel = ViewModelProviders.of(this).get(CreateCaseViewModel::class.java)
        viewModel.init(this, context!!.applicationContext, this.disableAttachments)
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
    }

    override fun openAttachmentPicker(listener: AttachmentListener, hasAttachment: Boolean) {
        // The cast needs the host to be DashBoardActivity; any other host throws
        // ClassCastException here.
        AppUtils.hideKeyboard(binding.root)
        (activity as DashBoardActivity).openAttachmentPicker(listener, hasAttachment)
    }

    override fun uploadFailed() {
        // Any open progress dialog is closed first, so the error dialog does not appear on top of
        // it.
        DialogUtils.currentDialog?.dismiss()
        DialogUtils.showNegativeDialog(
            binding.root.context,
            getString(R.string.tv_dialog_negative_body),
            null
        )
    }

    override fun uploadStarted() {

        // The same Dialog instance is handed to DialogUtils and dismissed by the cancel click, so
        // the listener closes exactly the dialog that was shown.
        val g = Dialog(binding.root.context)

        DialogUtils.showProgressDialog(
            binding.root.context,
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    g.dismiss()
                    viewModel.cancelUpload()
                }
            }, g
        )

    }
}
