/*
 * Reports a registration request's outcome: failed with a message, or successful.
 */
package com.melrazo.benjohnson.tootootandroid.model;

public interface RegistrationRequestListener {
    void registrationFailed(String message);

    void registrationSuccessful();


}
