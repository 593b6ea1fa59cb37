/*
 * Shows the dashboard's case list and fades in its content once the time-of-day animation reports
 * the screen ready, then checks for a student message. A fragment-scoped DashboardViewModel
 * supplies the data and calls back through the CasesViewListener methods here. The list is bound
 * on every onCreateView and rebound when the back stack changes and this fragment's view is on
 * top. Touches on the frame record a Y position that a case click uses to place a gesture overlay.
 * The code casts its host to DashBoardActivity and registers itself with it on each resume.
 */
package com.melrazo.benjohnson.tootootandroid.dashboard

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.melrazo.benjohnson.tootootandroid.BaseFragment
import com.melrazo.benjohnson.tootootandroid.FragmentSwitcher
import com.melrazo.benjohnson.tootootandroid.activity.BaseActivity
import com.melrazo.benjohnson.tootootandroid.activity.DashBoardActivity
import com.melrazo.benjohnson.tootootandroid.adapters.CaseListAdapter
import com.melrazo.benjohnson.tootootandroid.api.Case
import com.melrazo.benjohnson.tootootandroid.databinding.TimeOfDayLayoutBinding
import com.melrazo.benjohnson.tootootandroid.settings.SettingsFragment
import com.melrazo.benjohnson.tootootandroid.utils.AppUtils
import com.melrazo.benjohnson.tootootandroid.utils.DialogUtils
import com.melrazo.benjohnson.tootootandroid.view.CaseGestureOverlayView
import com.melrazo.educationtwo.R

class DashboardFragment : BaseFragment(), CasesViewListener, CaseClickListener, CasesListener {

    private lateinit var binding: TimeOfDayLayoutBinding

    private lateinit var viewModel: DashboardViewModel

    private var caseAdapter: CaseListAdapter? = null

    /**
     * Y of the latest touch on dashboardFrame, handed to CaseGestureOverlayView when a case is
     * clicked.
     */
    private var touchY : Float = 0F

    /**
     * Rebinds the list only when the last fragment in the manager's list owns this fragment's
     * view, i.e. when this dashboard is on top again.
     */
    private class BackStackListener(private val fragmentManager: FragmentManager, private val fragment: DashboardFragment) : FragmentManager.OnBackStackChangedListener {
        override fun onBackStackChanged() {
            if (fragmentManager.fragments[fragmentManager.fragments.lastIndex].view == fragment.view){
                fragment.bindCaseList()
            }
        }
    }

    /** Kept so that onDestroyView removes it, and a new view does not add a second one. */
    private var backStackListener: FragmentManager.OnBackStackChangedListener? = null

    override fun onDestroyView() {
        super.onDestroyView()
        backStackListener?.let { fragmentManager?.removeOnBackStackChangedListener(it) }
    }

    override fun onResume() {
        // Runs on every resume, not just the first, so the activity is told about this fragment
        // again each time it returns to the foreground.
        super.onResume()
        (activity as DashBoardActivity).registerFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_student_dashboard, container, false)
        // Scoped to this fragment, so the view model and its LiveData outlive a recreated view;
        // bindCaseList and bindStudentMessage rely on this.
        viewModel = ViewModelProviders.of(this).get(DashboardViewModel::class.java)
        (activity as BaseActivity).applyStatusBarColor(R.color.daytime_bg)
        viewModel.user = dashBoardViewModel.details.user
        // Must be set before bindCaseList starts a request, because a failed request calls
        // view.showGenericError.
        viewModel.view = this
        binding.viewModel = viewModel
        // revealContents waits this long, then resets pendingCaseId to 0, so a later onCreateView
        // starts with no delay.
        binding.timeOfDayView.animationTime = (activity as DashBoardActivity).pendingCaseId
        binding.timeOfDayView.setOnScreenReadyListener(this)
        bindCaseList()

        // Returning false records touchY without consuming the event.
        binding.dashboardFrame.setOnTouchListener { _, event ->
            touchY = event.y
            false
        }
        // Listen for changes in backstack (used to reload the list when re-displaying this fragment)
        fragmentManager?.let {
            // One listener per view, removed again in onDestroyView.
            backStackListener = BackStackListener(it, this).also { listener -> it.addOnBackStackChangedListener(listener) }
        }
        handleShortcutAction()
        return binding.root
    }

    private fun handleShortcutAction() {
        // App shortcuts exist from API 25 (N_MR1) on, so older devices never check the argument.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            arguments?.let {
                if (it.getString("shortcutAction") != null) {
                    viewModel.onCreateNewCaseClicked()
                    // Acted on once, so a new view does not open the new-case screen again.
                    it.remove("shortcutAction")
                }
            }
        }
    }

    private fun bindCaseList() {
        // Each emission builds a new adapter and layout manager for the whole list. The observer
        // an earlier call added is removed first, so one observer stays.
        viewModel.caseList.removeObservers(this)
        viewModel.caseList.observe(this, Observer {
            val hideBodyText = viewModel.shouldShowText(binding.root.context)
            caseAdapter = CaseListAdapter(hideBodyText, it!!, this@DashboardFragment)
            binding.rvCases.adapter = caseAdapter
            binding.rvCases.layoutManager = LinearLayoutManager(context)
            caseAdapter!!.replaceCases(it)
            // Shows the divider above the list only once the content is scrolled. At scrollY 0 it
            // is hidden again.
            binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
                binding.viewCaseListDiv.visibility = when {
                    scrollY > 0 -> View.VISIBLE
                    else -> View.INVISIBLE
                }
            })
            // Refreshes every expression in the layout, including those that read viewModel.
            binding.notifyChange()

            // Open the case the activity holds, if there is one
            if (!dashBoardActivity.notificationExtra.isNullOrEmpty()) {
                AppUtils.hideKeyboard(view!!)
                (activity as DashBoardActivity).openSpecificCase(dashBoardActivity.notificationExtra)
            }
        })
        // The result arrives later through requestSuccessful into caseList and runs the observer
        // above. A view model that already holds a list also redelivers it to the new observer
        // once the fragment is started.
        viewModel.getAllUsersCases(binding.root.context)
    }

    private fun bindStudentMessage() {
        // The observer is added and the message fetched only once per view model, however often
        // revealContents runs.
        if (!viewModel.studentMessage.hasObservers()) {
            viewModel.studentMessage.observe(this, Observer {
                DialogUtils.showStudentMessageDialog(it, binding.root.context)
            })
            this.context?.let { viewModel.checkForStudentMessage(it) }
        }
    }

    override fun openNewCase() {
        (activity as DashBoardActivity).openNewCase()
    }

    override fun revealContents() {
        // The delay and the fade both come from animationTime in milliseconds. Example: 900 waits
        // 900 ms, then fades in over 300 ms. With 0 the content appears on the next message loop
        // with a zero-length fade.
        Handler().postDelayed(
            {
                binding.contentsLayout.animate().setDuration(binding.timeOfDayView.animationTime / 3).alpha(1F).start()

                (activity as? DashBoardActivity)?.pendingCaseId = 0L
                bindStudentMessage()
            }, binding.timeOfDayView.animationTime)
    }

    override fun openSettings() {
        AppUtils.hideKeyboard(view!!)
        FragmentSwitcher(R.id.fl_student_dashboard, fragmentManager!!).addFragment(SettingsFragment(), R.anim.fragment_enter_from_right, R.anim.fragment_exit_to_left, R.anim.slide_out_right, R.anim.slide_out_right)
    }

    override fun showCases() {
        // Updates the existing adapter in place instead of rebuilding it. Nothing happens before
        // the first list arrives, while caseAdapter is null.
        caseAdapter?.setHideBodies(viewModel.shouldShowText(binding.root.context))
    }

    override fun openCase(caseId: String) {
        AppUtils.hideKeyboard(view!!)
        (activity as DashBoardActivity).openSpecificCase(caseId)
    }

    override fun showGenericError() {
        DialogUtils.showNegativeDialog(binding.root.context, getString(R.string.generic_error), null)
    }

    override fun onCaseClick(case: Case, view: View): Boolean {
        // A 50 ms vibration marks the click.
        val vibrator = activity?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(50)
        // The overlay is laid over the frame at touchY. Its click makes the row view visible again
        // and opens the case with the second argument set to true.
        binding.dashboardFrame.addView(CaseGestureOverlayView(context, touchY , case, view, View.OnClickListener {
            view.visibility = View.VISIBLE
            AppUtils.hideKeyboard(view)
            (activity as DashBoardActivity).openSpecificCase(case.id.toString(), true)
        } ))
        return true
    }
}
