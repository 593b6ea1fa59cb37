/*
 * Screen for resolving one case, identified by the Long "case" argument. It binds a
 * ResolveCaseViewModel, which calls back into the fragment through ResolutionListener. Picking a
 * category opens a shared chooser, a chosen category slides the done control into view, and a
 * successful resolve shows a dialog and leaves the screen. onCreateView must run before any
 * callback, because it sets the binding and view model that the callbacks use.
 */
package com.melrazo.benjohnson.tootootandroid.resolvecase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.melrazo.benjohnson.tootootandroid.BaseFragment
import com.melrazo.benjohnson.tootootandroid.databinding.MentorSelectionBinding
import com.melrazo.benjohnson.tootootandroid.fragment.selectUser.ChooseUsersViewModel
import com.melrazo.benjohnson.tootootandroid.utils.AppUtils
import com.melrazo.benjohnson.tootootandroid.utils.DialogUtils
import com.melrazo.educationtwo.R

class ResolveCaseFragment : BaseFragment(), ResolutionListener {


	private fun getCaseArgument(): Long {
		return arguments!!.getLong("case");
	}


	override fun pickCategory() {
		AppUtils.hideKeyboard(view!!)
		// open the category chooser and apply the picked category to this case
		val line = ViewModelProviders.of(this.dashBoardActivity).get(ChooseUsersViewModel::class.java)
		line.setup(ChooseUsersViewModel.DataType.CATEGORY, false, getCaseArgument())
		this.dashBoardActivity.openSelectUser()
		// The chooser view model belongs to the activity, so a selection made on the chooser
		// screen reaches this observer, which stores the category id and shows the chosen name.
		line.selectedUser.observe(this, Observer { user ->
			user?.let {
				viewModel.categorySelected(user.id)
				binding.tvSelectedMentor.text = user.fullName
			}

		})
	}

    override fun showCaseResolved() {
		// A reply that arrives after the user left finds no view, and nothing is left to close.
		AppUtils.hideKeyboard(view ?: return)
		DialogUtils.showPositiveDialog(getString(R.string.case_resolved), getString(R.string.positive_dialog_title), context, null)
		// Pops two back stack entries, then turns off the activity transition animation.
		this.fragmentManager!!.popBackStack()
		this.fragmentManager!!.popBackStack()
		this.activity!!.overridePendingTransition(0,0)
    }

    override fun showDoneButton(resolving: Boolean)
	{
		if (resolving)
		{
			if (binding.tvReassignUser.visibility != View.VISIBLE)
			{
				// Places the control just below the bottom of the root view, then 50 ms later
				// slides it up by its own height over 300 ms.
				binding.tvReassignUser.y = binding.root.height.toFloat()
				binding.tvReassignUser.visibility = View.VISIBLE
				binding.tvReassignUser.postDelayed({
					binding.tvReassignUser.animate().translationYBy(-binding.tvReassignUser.height.toFloat()).setDuration(300).start()
				}, 50)
			}
		}
		if (!resolving)
		{
			if (binding.tvReassignUser.visibility == View.VISIBLE) {
				binding.tvReassignUser.animate().translationYBy(binding.tvReassignUser.height.toFloat()).setDuration(300).start()
				// Hiding waits the same 300 ms as the slide down, so the control stays visible
				// while it moves.
				binding.tvReassignUser.postDelayed( {
					binding.tvReassignUser.visibility = View.INVISIBLE
				}, 300)
			}
		}
	}

	private lateinit var binding: MentorSelectionBinding
	private lateinit var viewModel: ResolveCaseViewModel
	
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_resolve_case, container, false)
		viewModel = ViewModelProviders.of(this).get(ResolveCaseViewModel::class.java)
		// Throws when arguments are absent, while a missing "case" key yields getLong's default of
		// 0.
		val id = arguments?.getLong("case")
		viewModel.init(this, id!!)
		binding.viewModel = viewModel
		return binding.root
	}
	
	override fun onDestroyView() {
		super.onDestroyView()
	}
	
	
}
