/*
 * Login request results: close the fragment, a failure with a message, or success with a completed
 * flag.
 */
package com.melrazo.benjohnson.tootootandroid.login;

public interface SurveyRequestListener {
    void closeFragment();

    void onRequestFailed(String message);

    void onRequestSuccessful(boolean completed);
}
