/*
 * Login view outcomes: register as a parent, a new password is needed, logged in, or no network.
 */
package com.melrazo.benjohnson.tootootandroid.login;

import com.melrazo.benjohnson.tootootandroid.base.BaseView;

public interface SurveyCallback extends BaseView {
    void onRegisterAsParent();

    void onNewPasswordNeeded();

    void onLoggedIn();

    void showNetworkUnavailable();
}
