/*
 * Results of a dashboard cases request: a message, a failure with its message, or the list of
 * cases.
 */
package com.melrazo.benjohnson.tootootandroid.dashboard;

import com.melrazo.benjohnson.tootootandroid.api.Case;

import java.util.List;

public interface CasesRequestListener {
    void messageAvailable(String message);

    void requestFailed(String message);

    void requestSuccessful(List<Case> caseObj);
}
