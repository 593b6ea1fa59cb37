package com.melrazo.benjohnson.tootootandroid.fragment.mentorCaseScreen;

import com.melrazo.benjohnson.tootootandroid.RequestFailureListener;
import com.melrazo.benjohnson.tootootandroid.api.MentorCaseFull;

/**
 * Receives loaded case data and mode switches; failures arrive through the RequestFailureListener
 * methods.
 */
public interface CaseDetailsUpdates extends RequestFailureListener {

    void caseReady(MentorCaseFull caseFull);

    void switchToNote();

    void switchToMessage();

    void showUserIdentity(String identity);
}
