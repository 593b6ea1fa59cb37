package com.melrazo.benjohnson.tootootandroid.activity.login;

import com.melrazo.benjohnson.tootootandroid.api.CheckDetailsResponse;

public interface LoginView {

    void showLoginForm();
    void hideLoginForm();
    void navigateToHome();

    void onUserDetailsSaved(CheckDetailsResponse checkDetailsResponse);
    void onUserDetailsLoaded(CheckDetailsResponse checkDetailsResponse);
    void showNetworkError();
    /**
     * One call both toggles the retry button and sets its int message.
     */
    void showRetryButton(boolean show, int message);
}
