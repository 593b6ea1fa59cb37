/*
 * Dashboard case-row callbacks: opening a case by its id, and handling a click on a case together
 * with its view.
 */
package com.melrazo.benjohnson.tootootandroid.dashboard;

import android.view.View;

import com.melrazo.benjohnson.tootootandroid.api.Case;

public interface CaseClickListener {
    void openCase(String id);

    boolean onCaseClick(Case incident, View view);
}
