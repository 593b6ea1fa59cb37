package com.melrazo.benjohnson.tootootandroid.model;

/**
 * Registration view that shows registering state and messages, then finishes.
 */
public interface RegistrationListener {
    void setRegistering(boolean registering);

    void showMessage(String id);

    void onDone();
}
