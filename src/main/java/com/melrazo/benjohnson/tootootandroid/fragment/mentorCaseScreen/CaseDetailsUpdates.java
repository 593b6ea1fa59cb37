/*
 * Presenter contract for a mentor's case detail screen. onCreate receives the CaseDetailsView and
 * the MentorCase it works on, and caseReady takes the full case. Other methods switch the input
 * between note and message, show the user's identity and update student involvement. Request
 * failures arrive through the inherited RequestFailureListener.
 */
package com.melrazo.benjohnson.tootootandroid.fragment.mentorCaseScreen;

import com.melrazo.benjohnson.tootootandroid.RequestFailureListener;
import com.melrazo.benjohnson.tootootandroid.api.MentorCase;
import com.melrazo.benjohnson.tootootandroid.api.MentorCaseFull;
import com.melrazo.benjohnson.tootootandroid.api.SimpleUser;
import com.melrazo.benjohnson.tootootandroid.api.StudentInvolvement;

import java.util.List;

public interface CaseDetailsUpdates extends RequestFailureListener {

    void caseReady(MentorCaseFull caseFull);

    void switchToNote();

    void switchToMessage();

    void showUserIdentity(String identity);

    void onCreate(CaseDetailsView view, MentorCase mentorCase);

    List<SimpleUser> convertToSimple(List<StudentInvolvement> involvements);

    /**
     * Takes the three involvement roles as separate lists, in this order: aggressors,
     * participants, victims.
     */
    void updateStudentInvolvment(List<StudentInvolvement> aggressor, List<StudentInvolvement> participent,
            List<StudentInvolvement> victim);

    void updateView();
}
