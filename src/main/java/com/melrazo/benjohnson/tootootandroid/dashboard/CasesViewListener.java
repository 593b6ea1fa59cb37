/*
 * Dashboard view actions: reveal the contents, show a generic error, open settings or open a new
 * case.
 */
package com.melrazo.benjohnson.tootootandroid.dashboard;

public interface CasesViewListener {
    void revealContents();

    void showGenericError();

    void openSettings();

    void openNewCase();
}
