package com.melrazo.benjohnson.tootootandroid.school;

/**
 * Login view that toggles logging-in state and learns when login is done.
 */
public interface LoginListener {

    void setLoggingIn(boolean loggingIn);

    void onLoginDone();
}
