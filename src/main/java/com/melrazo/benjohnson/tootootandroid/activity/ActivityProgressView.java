package com.melrazo.benjohnson.tootootandroid.activity;

/**
 * Progress, error, retry and dismiss hooks for an activity screen.
 */
public interface ActivityProgressView {

    void showProgress();

    void hideProgress();

    void onRetry();

    void showError();

    void dismiss();

}
