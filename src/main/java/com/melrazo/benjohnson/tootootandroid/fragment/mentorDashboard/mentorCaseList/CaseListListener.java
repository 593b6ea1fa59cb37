/*
 * Handles clicks and long clicks on mentor cases, plus a signal that the list is empty; the
 * long-click boolean follows Android's long-click return convention.
 */
package com.melrazo.benjohnson.tootootandroid.fragment.mentorDashboard.mentorCaseList;

import android.view.View;

import com.melrazo.benjohnson.tootootandroid.api.MentorCase;

public interface CaseListListener {

    void onCaseClick(MentorCase mentorCase);

    boolean onCaseLongClick(MentorCase mentorCase, View view, int position);

    void onEmptyCaseList();
}
