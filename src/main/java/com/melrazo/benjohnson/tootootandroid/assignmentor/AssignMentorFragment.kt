/*
 * Hosts the screen for reassigning a case to a new mentor. It binds a fragment-scoped
 * AssignMentorViewModel to the layout and acts as that view model's MessagingListener. The case id
 * comes from the fragment arguments and goes both to the view model and to the shared user picker.
 * A chosen mentor flows from an activity-scoped ChooseUsersViewModel back into the view model and
 * the label. A successful reassignment shows a dialog and pops the back stack twice.
 */
package com.melrazo.benjohnson.tootootandroid.assignmentor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.melrazo.benjohnson.tootootandroid.BaseFragment
import com.melrazo.benjohnson.tootootandroid.databinding.TextPairBinding
import com.melrazo.benjohnson.tootootandroid.fragment.selectUser.ChooseUsersViewModel
import com.melrazo.benjohnson.tootootandroid.utils.AppUtils
import com.melrazo.benjohnson.tootootandroid.utils.DialogUtils
import com.melrazo.educationtwo.R

class AssignMentorFragment: BaseFragment(), MessagingListener {

    private lateinit var binding: TextPairBinding
    private lateinit var viewModel: AssignMentorViewModel

    private fun getCaseId(): Long {
        // Throws if the fragment has no arguments at all, while a missing "case" key makes getLong
        // return 0.
        return arguments?.getLong("case")!!
    }

    override fun pickMentor() {
        AppUtils.hideKeyboard(view!!)
        // This view model is scoped to the activity, so the picker screen opened next shares the
        // same instance and its selection reaches this fragment.
        val mentorViewModel = ViewModelProviders.of(dashBoardActivity).get(ChooseUsersViewModel::class.java)
        mentorViewModel.setup(ChooseUsersViewModel.DataType.MENTOR, false, getCaseId())
        dashBoardActivity.openSelectUser()
        // Each non-null user the picker posts goes to the view model, which may reveal the Done
        // button, and its full name fills the label.
        mentorViewModel.selectedUser.observe(this, Observer {
            it?.let {
                viewModel.userSelected(it)
                binding.tvSelectedMentor.text = it.fullName
            }
        })
    }

    override fun showDoneButton() {
        binding.tvReassignUser.visibility = View.VISIBLE
    }

    override fun showCaseReassigned() {
        // A reply that arrives after the user left finds no view, and nothing is left to close.
        view ?: return
        DialogUtils.showPositiveDialog(getString(R.string.dialog_case_reassigned), "", context, null)
        AppUtils.hideKeyboard(view!!)
        // popBackStack is called twice, so the back stack loses this screen and the entry beneath
        // it.
        fragmentManager!!.popBackStack()
        fragmentManager!!.popBackStack()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_assign_mentor, container, false)
        // The view model is scoped to this fragment, and init runs on every view creation so its
        // listener points at the current fragment.
        viewModel = ViewModelProviders.of(this).get(AssignMentorViewModel::class.java)
        binding.viewModel = viewModel
        viewModel.init(this, getCaseId())
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
