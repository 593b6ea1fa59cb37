package com.melrazo.benjohnson.tootootandroid.activity;

/**
 * The homes a user is routed to by role, and the dialogs for a failed account switch.
 */
public interface ActivityProgressView {

    void showGenericError();

    void showNetworkUnavailable();

    void showUserHome();

    void showAdminHome();

    void showMentorHome();

}
