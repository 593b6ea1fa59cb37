package com.melrazo.benjohnson.tootootandroid.dashboard;

/**
 * Cases view states: empty, error, loading, plus a refresh trigger.
 */
public interface CasesViewListener {
    void showEmpty();

    void onRefresh();

    void showError();

    void showLoading();
}
