/*
 * Builds the screen for sending a message about a student: the user picks a student and an
 * optional severity, types a note, and taps Done. Most logic sits in MessageStudentViewModel,
 * which calls back into this fragment through the MessageStudentView methods. Both pickers use a
 * ChooseUsersViewModel shared at activity scope. The fragment observes its selectedUser and
 * detaches after the first non-null value. onCreateView must run before any other callback,
 * because binding and viewModel are lateinit.
 */
package com.melrazo.benjohnson.tootootandroid.fragment.messageStudent

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.melrazo.benjohnson.tootootandroid.BaseFragment
import com.melrazo.benjohnson.tootootandroid.api.SimpleUser
import com.melrazo.benjohnson.tootootandroid.databinding.MessageStudentBindingBase
import com.melrazo.benjohnson.tootootandroid.fragment.selectUser.ChooseUsersViewModel
import com.melrazo.benjohnson.tootootandroid.utils.AppUtils
import com.melrazo.benjohnson.tootootandroid.utils.DialogUtils
import com.melrazo.educationtwo.R

class MessageStudentFragment : BaseFragment(), MessageStudentView {
    private lateinit var binding: MessageStudentBindingBase
    private lateinit var viewModel: MessageStudentViewModel

    /**
     * Hides the keyboard and pops this fragment off the back stack before showing the confirmation
     * dialog.
     */
    override fun showMessageSent() {
        AppUtils.hideKeyboard(view!!)
        fragmentManager!!.popBackStack()
        val message = getString(R.string.dialog_body_stuent_messaged)
        val title = getString(R.string.dialog_title_upload_complete)
        DialogUtils.showPositiveDialog(message, title, activity, NoOpCancelListener)
    }

    override fun refreshMessage() {
        binding.invalidateAll()
    }

    override fun showDoneButton(show: Boolean) {
        // The visibility checks make repeated calls with the same flag do nothing, so the
        // animation never runs twice.
        if (show && View.VISIBLE != binding.tvMessageStudent.visibility) {
            // Start just below the bottom edge, then slide up into place
            binding.tvMessageStudent.y = binding.root.height.toFloat()
            binding.tvMessageStudent.visibility = View.VISIBLE

            // The slide distance is read inside this posted block, 50 ms after the view is made
            // visible. With root height 800 and view height 60, the top moves from 800 to 740, so
            // the view ends flush with the bottom edge.
            binding.tvMessageStudent.postDelayed({
                binding.tvMessageStudent.animate()
                        .translationYBy(-binding.tvMessageStudent.height.toFloat())
                        .setDuration(300)
                        .start()
            }, 50)
        } else if (!show && View.VISIBLE == binding.tvMessageStudent.visibility) {
            // Slides down by its own height over 300 ms. The delayed block below hides the view
            // once that same 300 ms has passed.
            binding.tvMessageStudent.animate()
                    .translationYBy(binding.tvMessageStudent.height.toFloat())
                    .setDuration(300)
                    .start()
            binding.tvMessageStudent.postDelayed({
                binding.tvMessageStudent.visibility = View.INVISIBLE
            }, 300)
        }
    }

    override fun pickSeverity() {
        AppUtils.hideKeyboard(view!!)
        // Uses the activity-scoped picker model, so the selection made on the picker screen
        // reaches this fragment.
        val model = ViewModelProviders.of(dashBoardActivity).get(ChooseUsersViewModel::class.java)
        model.setup(ChooseUsersViewModel.DataType.SEVERITY, false)
        dashBoardActivity.openSelectUser()

        // Null values are skipped. The first real selection is stored on the view model, and the
        // observer is then removed so later picks don't land here.
        model.selectedUser.observe(this, Observer { selectedUser: SimpleUser? ->
            if (null != selectedUser) {
                viewModel.severity = selectedUser
                binding.tvSeverity.text = selectedUser.fullName
                // Severity is set straight on the view model, so the bindings are invalidated to
                // redraw.
                binding.invalidateAll()
                model.selectedUser.removeObservers(this)
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_message_student, container, false)
        viewModel = ViewModelProviders.of(this).get(MessageStudentViewModel::class.java)
        viewModel.onCreate(this)
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Lets the view model save the unsent note as a draft.
        viewModel.onPause()
    }

    override fun pickStudent() {
        AppUtils.hideKeyboard(view!!)
        val model = ViewModelProviders.of(dashBoardActivity).get(ChooseUsersViewModel::class.java)
        model.setup(ChooseUsersViewModel.DataType.STUDENT, false, -1)
        dashBoardActivity.openSelectUser()

        model.selectedUser.observe(this, Observer { selectedUser: SimpleUser? ->
            if (null != selectedUser) {
                // Goes through userSelected so that the Done button is re-evaluated.
                viewModel.userSelected(selectedUser)
                binding.tvSelectedMentor.text = selectedUser.fullName
                model.selectedUser.removeObservers(this)
            }
        })
    }

    /**
     * Cancelling the confirmation dialog has no extra effect.
     */
    private object NoOpCancelListener : DialogInterface.OnCancelListener {
        override fun onCancel(dialog: DialogInterface?) {
            // IGNORE
        }
    }
}
