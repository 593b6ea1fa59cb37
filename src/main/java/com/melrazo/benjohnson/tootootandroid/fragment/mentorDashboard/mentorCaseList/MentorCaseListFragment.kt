/*
 * Shows one page of a mentor's cases as six headed RecyclerView sections fed by a
 * MentorCaseListViewModel. withArguments must supply the title, cases and page type before
 * onCreateView runs. onCreateView then observes the view model's lists and starts the page's sort,
 * which fills sections as results arrive on the main thread. The fragment also acts as the view
 * model's CaseListListener, so adapter clicks and the empty-list action route back here and on to
 * DashBoardActivity. The page type decides which dashboard action shows and whether opened cases
 * are flagged as third-page cases.
 */
package com.melrazo.benjohnson.tootootandroid.fragment.mentorDashboard.mentorCaseList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.melrazo.benjohnson.tootootandroid.BaseFragment
import com.melrazo.benjohnson.tootootandroid.activity.DashBoardActivity
import com.melrazo.benjohnson.tootootandroid.adapters.CasePagerAdapter
import com.melrazo.benjohnson.tootootandroid.adapters.MentorCaseListAdapter
import com.melrazo.benjohnson.tootootandroid.api.MentorCase
import com.melrazo.benjohnson.tootootandroid.databinding.MentorCaseListBindingBase
import com.melrazo.educationtwo.R

class MentorCaseListFragment : BaseFragment(), CaseListListener {
    private lateinit var binding: MentorCaseListBindingBase
    private lateinit var viewModel: MentorCaseListViewModel

    /**
     * Lateinit, so reading it before withArguments sets it throws
     * UninitializedPropertyAccessException. onCreateView reads it through the setup methods.
     */
    lateinit var caseList: List<MentorCase>
    private var caseType = 0
    lateinit var title: String


    private fun observeCaseLists() {
        // When the dashboard was opened with a notification extra, every case whose id string
        // matches it is opened at once, before any section is drawn.
        if (!dashBoardActivity.notificationExtra.isNullOrEmpty()) {
            for (mc in caseList) {
                if (mc.id.toString() == dashBoardActivity.notificationExtra) {
                    onCaseClick(mc)
                }
            }
        }
        // Each emission builds a new adapter and layout manager for the section and reveals its
        // heading. The sorter never posts an empty list, so a heading appears only when its
        // section holds at least one case. The observers live as long as this view, so a new view
        // adds no second set.
        viewModel.priorityCaseList.observe(viewLifecycleOwner, Observer<List<MentorCase>> { list ->
            val adapter = MentorCaseListAdapter(list!!, 0, this)
            binding.rvPriority.adapter = adapter
            binding.rvPriority.layoutManager = LinearLayoutManager(context)
            binding.tvPriority.visibility = View.VISIBLE
        })

        viewModel.unassignedCaseList.observe(viewLifecycleOwner, Observer<List<MentorCase>> { list ->
            val adapter = MentorCaseListAdapter(list!!, 1, this)
            binding.rvUnasigned.adapter = adapter
            binding.rvUnasigned.layoutManager = LinearLayoutManager(context)
            binding.tvUnasigned.visibility = View.VISIBLE
        })

        viewModel.assignedCaseList.observe(viewLifecycleOwner, Observer<List<MentorCase>> { list ->
            val adapter = MentorCaseListAdapter(list!!, 2, this)
            binding.rvAssigned.adapter = adapter
            binding.rvAssigned.layoutManager = LinearLayoutManager(context)
            binding.tvAssigned.visibility = View.VISIBLE
        })

        viewModel.assignedToOthersCaseList.observe(viewLifecycleOwner, Observer<List<MentorCase>> { list ->
            val adapter = MentorCaseListAdapter(list!!, 2, this)
            binding.rvAssignedToOthers.adapter = adapter
            binding.rvAssignedToOthers.layoutManager = LinearLayoutManager(context)
            binding.tvAssignedToOthers.visibility = View.VISIBLE
        })

        viewModel.linkedCases.observe(viewLifecycleOwner, Observer<List<MentorCase>> { list ->
            val adapter = MentorCaseListAdapter(list!!, 2, this)
            binding.rvLinked.adapter = adapter
            binding.rvLinked.layoutManager = LinearLayoutManager(context)
            binding.tvLinked.visibility = View.VISIBLE
        })

        viewModel.inactiveCaseList.observe(viewLifecycleOwner, Observer<List<MentorCase>> { list ->
            val adapter = MentorCaseListAdapter(list!!, 2, this)
            binding.rvInactive.adapter = adapter
            binding.rvInactive.layoutManager = LinearLayoutManager(context)
            binding.tvInactive.visibility = View.VISIBLE
        })
    }

    /**
     * This sorts the page's cases and always hides the dashboard action.
     */
    private fun setupMentorView() {
        viewModel.setupCaseList(caseList, dashBoardViewModel.details)
        binding.tvDashboardAction.visibility = View.GONE
    }

    /**
     * The action gets the student text and stays in the layout's visibility unless permission_2 is
     * set, in which case it is hidden.
     */
    private fun setupStudentView() {
        viewModel.setupCaseList(caseList, dashBoardViewModel.details)
        binding.tvDashboardAction.text = getString(R.string.tv_dashboard_action_student)
        if (dashBoardViewModel.details.permission_2) {
            binding.tvDashboardAction.visibility = View.GONE
        }
    }

    /**
     * This must be called before the fragment's view is created, since onCreateView reads all
     * three values. It returns the same fragment so it can be chained after construction.
     */
    fun withArguments(title: String, caseList: List<MentorCase>, caseType: Int): Fragment {
        this.title = title
        this.caseList = caseList
        this.caseType = caseType
        return this
    }

    private fun onPrimaryAction() {
        dashBoardActivity.goToMessageStudent()
    }

    private fun onSecondaryAction() {
        dashBoardActivity.goToCreateIncidentScreen()
    }

    private fun setupDefaultView() {
        viewModel.setupCaseList(caseList, dashBoardViewModel.details)
    }

    /**
     * The view model calls this from onMessageStudentClicked. The first page leads to the
     * message-student screen and the third to incident creation.
     */
    override fun onEmptyCaseList() {
        if (caseType == CasePagerAdapter.firstPage) {
            onPrimaryAction()
        } else if (caseType == CasePagerAdapter.secondPage) {

        } else if (caseType == CasePagerAdapter.thirdPage) {
            onSecondaryAction()
        }
    }

    /**
     * The last argument is true only on the third page. The method returns true whatever
     * addMentorCaseView does.
     */
    override fun onCaseLongClick(mc: MentorCase, view: View, i: Int): Boolean {
        (activity as DashBoardActivity).addMentorCaseView(
            mc,
            view,
            i,
            caseType == CasePagerAdapter.thirdPage
        )
        return true
    }

    /**
     * Taps from every section, and matches from the notification extra, arrive here. The case
     * opens with the third-page flag set only on that page.
     */
    override fun onCaseClick(data: MentorCase) {
        (activity as DashBoardActivity).openCase(
            data,
            caseType == CasePagerAdapter.thirdPage
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_case_list, container, false
        )
        // The view model is scoped to this fragment, so it outlives a recreated view. Each
        // onCreateView starts a fresh sort of the same caseList.
        viewModel = ViewModelProviders.of(this).get(MentorCaseListViewModel::class.java)
        observeCaseLists()
        // A caseType matching none of the three pages starts no sort, so every section heading
        // stays as the layout leaves it.
        if (caseType == CasePagerAdapter.firstPage) {
            setupStudentView()
        } else if (caseType == CasePagerAdapter.secondPage) {
            setupMentorView()
        } else if (caseType == CasePagerAdapter.thirdPage) {
            setupDefaultView()
        }

        binding.viewModel = viewModel
        // This is set before the view is returned, so onMessageStudentClicked finds its lateinit
        // listener once the user can tap.
        viewModel.setup(this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
