/*
 * Reports a resolve-case request: the case resolved, or a failure with its message.
 */
package com.melrazo.benjohnson.tootootandroid.resolvecase;

public interface ResolutionRequestListener {
    void caseResolved();

    void requestFailed(String message);
}
