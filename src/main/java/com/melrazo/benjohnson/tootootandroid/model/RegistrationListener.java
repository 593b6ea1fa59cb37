package com.melrazo.benjohnson.tootootandroid.model;

/**
 * The parent registration screen: it shows a message or a lost connection, and closes once done.
 */
public interface RegistrationListener {
    void closeRegistration(boolean registered);

    void showMessage(String id);

    void showNetworkUnavailable();
}
