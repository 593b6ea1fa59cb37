/*
 * Receives the mentor dashboard's case lists, with one update method per category: unassigned,
 * linked, inactive, assigned to others, assigned, and priority.
 */
package com.melrazo.benjohnson.tootootandroid.fragment.mentorDashboard.mentorCaseList;

import com.melrazo.benjohnson.tootootandroid.api.MentorCase;

import java.util.List;

public interface CaseListView {
    void updateUnassignedCaseList(List<MentorCase> cases);

    void updateLinkedCaseList(List<MentorCase> cases);

    void updateInactiveCaseList(List<MentorCase> cases);

    void updateAssignedToOthersCaseList(List<MentorCase> assignedToOthers);

    void updateAssignedCases(List<MentorCase> inProgressCases);

    void updatePriorityCases(List<MentorCase> listOfCases);
}
