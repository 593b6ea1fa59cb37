/*
 * Sorts mentor cases into six section lists on the calling thread, then delivers them to a
 * CaseListView on the main thread. sortCases puts each case in at most one list by its first
 * matching rule. It then posts a CaseSortPoster to a main-looper Handler, and that poster's run
 * pushes each list to its update method. Since only the poster touches the view, sortCases may run
 * on a background thread.
 */
package com.melrazo.benjohnson.tootootandroid.fragment.mentorDashboard.mentorCaseList

import android.os.Handler
import android.os.Looper
import com.melrazo.benjohnson.tootootandroid.api.MentorCase
import com.melrazo.benjohnson.tootootandroid.utils.AppUtils

class CaseSorter {

    private class CaseSortPoster(var priority: List<MentorCase>,
                                 var viewModel: CaseListView,
                                 var assigned: List<MentorCase>,
                                 var unassigned: List<MentorCase>,
                                 var assignedToOthers: List<MentorCase>,
                                 var linked: List<MentorCase>,
                                 var inactive: List<MentorCase>) : Runnable {

        /**
         * This runs on the main thread. Empty lists are skipped, so every update method receives
         * at least one case.
         */
        override fun run() {
            if (priority.isNotEmpty()) {
                viewModel.updatePriorityCases(priority)
            }
            if (assigned.isNotEmpty()) {
                viewModel.updateAssignedCases(assigned)
            }
            if (unassigned.isNotEmpty()) {
                viewModel.updateUnassignedCaseList(unassigned)
            }
            if (assignedToOthers.isNotEmpty()) {
                viewModel.updateAssignedToOthersCaseList(assignedToOthers)
            }
            if (linked.isNotEmpty()) {
                viewModel.updateLinkedCaseList(linked)
            }
            if(inactive.isNotEmpty()){
                viewModel.updateInactiveCaseList(inactive)
            }
        }
    }

    fun sortCases(caseList: List<MentorCase>, viewModel: CaseListView, mentorId: Long, canSeeUnassigned: Boolean) {
        val priority: MutableList<MentorCase> = mutableListOf()
        val assigned: MutableList<MentorCase> = mutableListOf()
        val unassigned: MutableList<MentorCase> = mutableListOf()
        val inactive: MutableList<MentorCase> = mutableListOf()
        val assignedToOthers: MutableList<MentorCase> = mutableListOf()
        val linked: MutableList<MentorCase> = mutableListOf()
        for (mc in caseList) {
            when {
                // Branch order settles overlaps: an expired case awaiting reply goes to priority
                // even if it is inactive or assigned to this mentor. A case matching no branch
                // lands in no list. For example, a case with no mentor that is not linked, with
                // canSeeUnassigned true, falls through all six.
                mc.awaitingReply && AppUtils.isLastUpdatedExpired(mc.lastUpdated) -> priority.add(mc)
                mc.active == false -> inactive.add(mc)
                mc.assignedMentor == null && !canSeeUnassigned -> unassigned.add(mc)
                // A null mentor makes the left side null, which never equals mentorId.
                mc.assignedMentor?.mentorId == mentorId -> assigned.add(mc)
                mc.linked -> linked.add(mc)
                !canSeeUnassigned -> assignedToOthers.add(mc)
            }
        }
        val myHandler = Handler(Looper.getMainLooper())
        myHandler.post(
            CaseSortPoster(
                priority,
                viewModel,
                assigned,
                unassigned,
                assignedToOthers,
                linked,
                inactive
            )
        )
    }
}
