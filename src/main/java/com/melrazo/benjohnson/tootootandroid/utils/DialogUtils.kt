/*
 * Builds and shows the app's modal dialogs: confirmation, image picking, message type, error,
 * network, success, progress, student message and update prompts. Each show method either loads a
 * layout into a plain Dialog or builds an AlertDialog list, then fills its text views and wires
 * its buttons to small listener classes. Those listeners either call back to the caller or cancel
 * or dismiss the dialog. Apart from showConfirmationDialog, every show method launches its work on
 * the main dispatcher and returns at once, catching and printing any exception so that a failure
 * shows nothing. The only shared state is currentDialog, set by showProgressDialog, whose fake
 * progress is driven by a five-second countdown timer.
 */
package com.melrazo.benjohnson.tootootandroid.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.CountDownTimer
import android.provider.MediaStore
import android.text.Html
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.FileProvider
import com.melrazo.benjohnson.tootootandroid.ResourceIds
import com.melrazo.benjohnson.tootootandroid.fragment.createcase.AttachmentListener
import com.melrazo.benjohnson.tootootandroid.fragment.mentorCaseScreen.CaseDetailsUpdates
import com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView
import com.melrazo.educationtwo.R
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The suppression covers the percentage strings that startCountdown builds by concatenation.
 */
@SuppressLint("SetTextI18n")
class DialogUtils {
    /**
     * All helpers live in the companion, so they are called on the class without an instance.
     */
    companion object {
        /**
         * Shared across all callers. showProgressDialog overwrites it with the last progress
         * dialog shown, so the reference outlives that dialog until it is replaced or reset.
         */
        var currentDialog: Dialog? = null
            set(dia) {
                field = dia
            }
            get() {
                return field
            }

        /**
         * Unlike the other show methods, this runs synchronously on the calling thread and returns
         * the shown dialog. It returns null when anything fails, including a null context, because
         * the !! throws inside the try. Neither button closes the dialog: ConfirmClickListener and
         * CancelClickListener only forward to callback, so the caller must keep the returned
         * Dialog to dismiss it.
         */
        fun showConfirmationDialog(
            message: String,
            context: Context?,
            callback: DialogCallback
        ): Dialog? {
            var dialog: Dialog? = null
            try {
                dialog = Dialog(context!!)
                dialog.setContentView(R.layout.dialog_confirmation)
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.findViewById<MelrazoTextView>(ResourceIds.tvMessage).text = message
                dialog.findViewById<MelrazoTextView>(ResourceIds.tvConfirm)
                    .setOnClickListener(ConfirmClickListener(message, callback))
                dialog.findViewById<MelrazoTextView>(ResourceIds.tvCancel)
                    .setOnClickListener(CancelClickListener(message, callback))
                dialog.show()
            } catch (e: Exception) {
                e.printStackTrace()
                dialog = null
            }
            return dialog
        }

        fun createImagePickerDialog(
            context: Activity,
            cameraOption: Boolean,
            isImageAlreadyPicked: Boolean,
            listener: AttachmentListener
        ) {
            // A new scope is created for each call and is never cancelled. The dialog is posted to
            // the main thread, so this method returns before it appears, and exceptions inside
            // never reach the caller.
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    // Item positions drive the when below: 0 is gallery, 1 is camera, and 2 is
                    // removal, which exists only when isImageAlreadyPicked adds it.
                    val pickDialogItems = mutableListOf("Choose from Gallery", "Take a Photo")
                    if (isImageAlreadyPicked) {
                        pickDialogItems.add("Remove image")
                    }

                    val dialogBuilder = android.app.AlertDialog.Builder(context)
                    dialogBuilder.setTitle("Upload a Photo")

                    dialogBuilder.setItems(pickDialogItems.toTypedArray()) { dialog, item ->
                        var intent: Intent
                        var imagePickerRequestCode = -1
                        when (item) {
                            0 -> {
                                intent =
                                    Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                                // The picked image comes back through the activity's
                                // onActivityResult with request code 279, so the caller must check
                                // for that number there.
                                imagePickerRequestCode = 279
                                context.startActivityForResult(intent, imagePickerRequestCode)
                            }
                            1 -> {
                                // When cameraOption is false, or no app resolves
                                // ACTION_IMAGE_CAPTURE, choosing this item starts nothing.
                                if (cameraOption) {

                                    if (Intent(MediaStore.ACTION_IMAGE_CAPTURE).resolveActivity(context.packageManager) != null) {
                                        intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                                        // The camera writes to one fixed file name in the external
                                        // cache, so each capture replaces the previous one. The
                                        // caller reads it back after result code 278.
                                        val photoFile = File(
                                            context.externalCacheDir?.path,
                                            "pickImageResult.png"
                                        )
                                        // The file is handed to the camera app as a content URI
                                        // built through the FileProvider authority. That authority
                                        // must match the provider declared for the app, or
                                        // getUriForFile throws and the catch below swallows it.
                                        val photoUri: Uri = FileProvider.getUriForFile(
                                            context,
                                            "com.melrazo.educationtwo.fileprovider",
                                            photoFile
                                        )
                                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                        imagePickerRequestCode = 278
                                        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                                        context.startActivityForResult(intent, imagePickerRequestCode)
                                    }
                                }
                            }

                            // Removal starts no activity and is reported straight to the listener
                            // as a null attachment.
                            2 -> listener.userSelectedAttachment(null)
                        }
                    }
                    val alert = dialogBuilder.create()
                    alert.setCancelable(true)
                    alert.show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        fun showMessageTypeDialog(context: Context, viewModel: CaseDetailsUpdates) {
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    // Positions map to the when below: 0 and 1 switch the view model's mode, and 2
                    // (Cancel) falls to else.
                    val messageTypeDialogItems = listOf(
                        "Reply to case",
                        "Note (Only visible to staff)",
                        "Cancel"
                    )
                    val dialogBuilder = android.app.AlertDialog.Builder(context)
                    dialogBuilder.setTitle("Message type")

                    dialogBuilder.setItems(messageTypeDialogItems.toTypedArray()) { dialog, item ->
                        when (item) {
                            0 -> {
                                viewModel.switchToMessage()
                            }
                            1 -> {
                                viewModel.switchToNote()
                            }
                            else -> return@setItems
                        }
                        // Reached only for the two mode choices, because else returns from the
                        // lambda first.
                        dialog.dismiss()
                    }
                    val alert = dialogBuilder.create()
                    alert.setCancelable(true)
                    alert.show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        fun showNegativeDialog(
            context: Context?,
            errorMessage: String?,
            listener: DialogInterface.OnCancelListener?,
            dismissible: Boolean = true
        ) {
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    // A null context makes the call a silent no-op.
                    if (context != null) {

                        val dialog = Dialog(context)
                        dialog.setContentView(R.layout.dialog_negative)
                        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        // dismissible governs only taps outside the dialog. setCancelable is left
                        // at its default, so the back key can still cancel it.
                        dialog.setCanceledOnTouchOutside(dismissible)
                        if (listener != null)
                            dialog.setOnCancelListener(listener)
                        // A null errorMessage leaves whatever text the layout defines.
                        if (errorMessage != null)
                            dialog.findViewById<TextView>(R.id.tv_error_message).text = errorMessage
                        // The button cancels rather than dismisses, so listener runs for a button
                        // tap just as it does for an outside tap or the back key.
                        dialog.findViewById<TextView>(R.id.tv_dalog_network_unavailable_btn)
                            .setOnClickListener(NegativeDialogCancelListener(dialog))
                        dialog.show()
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        fun showNetworkUnavailableDialog(
            context: Context?,
            listener: DialogInterface.OnCancelListener?,
            body: String? = null
        ) {
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    if (context != null) {
                        val dialog = Dialog(context)
                        dialog.setContentView(R.layout.dialog_network_unavailable)
                        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        if (listener != null)
                            dialog.setOnCancelListener(listener)
                        // A null body keeps the layout's own text.
                        if (body != null)
                            dialog.findViewById<TextView>(R.id.tv_dialog_network_unavailable_body).text =
                                body
                        // The button goes through cancel(), so listener fires on the button as
                        // well as on the back key.
                        dialog.findViewById<TextView>(R.id.tv_dalog_network_unavailable_btn)
                            .setOnClickListener(NetworkUnavailableCancelListener(dialog))
                        dialog.show()
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        fun showPositiveDialog(
            message: String,
            title: String,
            context: Context?,
            listener: DialogInterface.OnCancelListener?
        ) {
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    // The !! sits inside the try, so a null context only prints the exception and
                    // shows nothing.
                    val dialog = Dialog(context!!)
                    dialog.setContentView(R.layout.dialog_positive)
                    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                    dialog.findViewById<TextView>(R.id.tv_positive_title).text = title
                    dialog.findViewById<TextView>(R.id.tv_positive_body).text = message

                    if (listener != null)
                        dialog.setOnCancelListener(listener)

                    // A tap anywhere on the root layout cancels the dialog, which also fires
                    // listener.
                    dialog.findViewById<LinearLayout>(R.id.ll_dialog)
                        .setOnClickListener(PositiveDialogCancelListener(dialog))
                    dialog.show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * Forwards the confirm tap to the caller and leaves the dialog open.
         */
        private class ConfirmClickListener(private val message: String, private val callback : DialogCallback): View.OnClickListener{
            override fun onClick(v: View?) {
                callback.onConfirmClicked()
            }
        }

        /**
         * Forwards the cancel tap to the caller; the dialog also stays open here.
         */
        private class CancelClickListener(private val message: String, private val callback : DialogCallback): View.OnClickListener{
            override fun onClick(v: View?) {
                callback.onCancelClicked()
            }
        }

        /**
         * The caller supplies and owns dialog, together with the cancel-upload click handler, and
         * this method only fills it. Outside taps cannot close it. The dialog is stored in
         * currentDialog after show, so other code can reach it later.
         */
        fun showProgressDialog(context: Context?, listener: View.OnClickListener, dialog: Dialog) {
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    dialog.setContentView(R.layout.dialog_progress)
                    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    dialog.setCanceledOnTouchOutside(false)
                    // The progress bar id comes from a library's R class, so the layout's
                    // ProgressBar must use that id.
                    val progressBar = dialog.findViewById<ProgressBar>(io.intercom.android.R.id.progressBar)
                    val tvProgressBar = dialog.findViewById<TextView>(R.id.tv_progress)
                    dialog.findViewById<TextView>(R.id.tv_cancel_upload).setOnClickListener(listener)
                    dialog.show()
                    currentDialog = dialog
                    // Five seconds of simulated progress; the divisor in onTick assumes this
                    // value.
                    startCountdown(5000L, progressBar, tvProgressBar)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * Fakes upload progress. The timer is not kept in any field, so it runs its full length
         * even if the dialog closes. It never reaches 100% and holds at 98% when it ends.
         */
        private fun startCountdown(
            countdownTime: Long,
            progressBar: ProgressBar,
            tvProgressBar: TextView
        ) {
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    // Ticks every 10 ms, so the text is rewritten about 500 times over the run.
                    object : CountDownTimer(countdownTime, 10L) {
                        override fun onFinish() {
                            // Ticks at 98 and above are skipped, so this is the only place 98% is
                            // shown.
                            progressBar.progress = 98
                            tvProgressBar.text = "98%"
                        }

                        override fun onTick(millisUntilFinished: Long) {
                            // millisUntilFinished / 50 maps the 5000 ms run onto 100 steps using
                            // Long division. With 5000 ms left, progress is 0; with 2500 ms left
                            // it is 50; with 149 ms left it is 98.
                            val progress = 100 - (millisUntilFinished / 50)
                            // Skipping 98 and above makes the bar top out at 97% until onFinish
                            // sets 98%.
                            if (progress < 98) {
                                tvProgressBar.text = progress.toInt().toString() + "%"
                                progressBar.progress = progress.toInt()
                            }
                        }
                    }.start()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        fun showStudentMessageDialog(
            message: String?,
            context: Context
        ) {
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    val dialog = Dialog(context)
                    dialog.setContentView(R.layout.dialog_student_message)
                    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    // Html.fromHtml renders the message markup, so tags in message show as
                    // formatting rather than as literal text.
                    dialog.findViewById<TextView>(R.id.tv_school_message).text =
                        Html.fromHtml(message)
                    // This layout reuses the network dialog's button id. Its listener dismisses,
                    // so no cancel listener is involved.
                    dialog.findViewById<TextView>(R.id.tv_dalog_network_unavailable_btn)
                        .setOnClickListener(StudentMessageDismissListener(dialog))
                    dialog.show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        fun showUpdateAvailableDialog(
            force: Boolean,
            context: Context
        ) {
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    val dialog = Dialog(context)
                    dialog.setContentView(R.layout.dialog_update)
                    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    // A forced update blocks outside taps, while a non-forced one lets them close
                    // the dialog.
                    dialog.setCanceledOnTouchOutside(!force)
                    // The button never closes the dialog, so the prompt stays open behind the
                    // store.
                    dialog.findViewById<TextView>(R.id.tv_dalog_update_btn)
                        .setOnClickListener {
                            val appPackageName = context.packageName
                            // Tries the store app's market scheme first. When no activity handles
                            // it, the ActivityNotFoundException branch opens the store's web page
                            // instead.
                            try {
                                context.startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("market://details?id=$appPackageName")
                                    )
                                )
                            } catch (anfe: android.content.ActivityNotFoundException) {
                                context.startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                                    )
                                )
                            }
                        }
                    dialog.show()


                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * dismiss() skips cancel listeners; the student dialog sets none anyway.
         */
        private class StudentMessageDismissListener(private val dialog: Dialog) :
            View.OnClickListener {
            override fun onClick(v: View?) {
                dialog.dismiss()
            }
        }

        /**
         * Uses cancel, not dismiss, so the OnCancelListener set in showPositiveDialog runs.
         */
        private class PositiveDialogCancelListener(private val dialog: Dialog) :
            View.OnClickListener {
            override fun onClick(v: View?) {
                dialog.cancel()
            }
        }

        /**
         * Cancelling here lets the caller's OnCancelListener from showNetworkUnavailableDialog
         * react to the button.
         */
        private class NetworkUnavailableCancelListener(private val dialog: Dialog) :
            View.OnClickListener {
            override fun onClick(v: View?) {
                dialog.cancel()
            }
        }

        /**
         * Cancelling routes the button through the same listener that showNegativeDialog attaches
         * for outside taps.
         */
        private class NegativeDialogCancelListener(private val dialog: Dialog) :
            View.OnClickListener {
            override fun onClick(v: View?) {
                dialog.cancel()
            }
        }
    }
    /**
     * Implemented by callers of showConfirmationDialog. Each method runs once per button tap, and
     * the implementation must close the dialog itself because the buttons do not.
     */
    interface DialogCallback{
        fun onConfirmClicked()
        fun onCancelClicked()
    }
}
