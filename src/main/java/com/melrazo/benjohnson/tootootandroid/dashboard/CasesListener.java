/*
 * Single callback that a dashboard caller invokes to have its cases shown.
 */
package com.melrazo.benjohnson.tootootandroid.dashboard;

public interface CasesListener {
    void showCases();
}
