/*
 * Holds one LiveData per case section and keeps CaseSorter running off the main thread.
 * setupCaseList hands the sort to an Anko background task. The sorter posts back to the main
 * looper and calls the update methods, and each one sets its section's LiveData value. setup must
 * supply the listener before onMessageStudentClicked is used.
 */
package com.melrazo.benjohnson.tootootandroid.fragment.mentorDashboard.mentorCaseList

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melrazo.benjohnson.tootootandroid.api.CheckDetailsResponse
import com.melrazo.benjohnson.tootootandroid.api.MentorCase
import org.jetbrains.anko.doAsync

class MentorCaseListViewModel : ViewModel(), CaseListView{
    fun getData(): CaseSorter {
        return data
    }

    /**
     * A single sorter serves this view model for its whole life and is reused by every
     * setupCaseList call.
     */
    private val data = CaseSorter()
    var priorityCaseList: MutableLiveData<List<MentorCase>> = MutableLiveData()
    var assignedCaseList: MutableLiveData<List<MentorCase>> = MutableLiveData()
    var unassignedCaseList: MutableLiveData<List<MentorCase>> = MutableLiveData()
    var assignedToOthersCaseList: MutableLiveData<List<MentorCase>> = MutableLiveData()
    var inactiveCaseList: MutableLiveData<List<MentorCase>> = MutableLiveData()
    var linkedCases: MutableLiveData<List<MentorCase>> = MutableLiveData()


    /**
     * This throws UninitializedPropertyAccessException if setup has not run yet.
     */
    fun onMessageStudentClicked() {
        view.onEmptyCaseList()
    }

    private lateinit var view: CaseListListener


    fun setup(view: CaseListListener) {
        this.view = view
    }

    fun setupCaseList(caseList: List<MentorCase>, userDetails: CheckDetailsResponse) {
        // The sort runs in the background. LiveData.setValue is only allowed on the main thread,
        // which is why CaseSorter posts its results to the main looper.
        doAsync {
            data.sortCases(caseList, this@MentorCaseListViewModel, userDetails.user.id, userDetails.permission_2)
        }
    }

    /**
     * The update methods run on the main thread through CaseSorter's poster, and each one replaces
     * its section's value in full.
     */
    override fun updateAssignedCases(assignedCaseList: List<MentorCase>) {
        this.assignedCaseList.value = assignedCaseList
    }

    override fun updateAssignedToOthersCaseList(assignedToOthersCaseList: List<MentorCase>) {
        this.assignedToOthersCaseList.value = assignedToOthersCaseList
    }

    override fun updateInactiveCaseList(inactiveCaseList: List<MentorCase>) {
        this.inactiveCaseList.value = inactiveCaseList
    }

    override fun updateLinkedCaseList(linkedCases: List<MentorCase>) {
        this.linkedCases.value = linkedCases
    }

    override fun updatePriorityCases(priorityCaseList: List<MentorCase>) {
        this.priorityCaseList.value = priorityCaseList
    }

    override fun updateUnassignedCaseList(unassignedCaseList: List<MentorCase>) {
        this.unassignedCaseList.value = unassignedCaseList
    }
}
