/*
 * Login callback with three outcomes: the response is delivered, a failure message arrives, or no
 * user details are found.
 */
package com.melrazo.benjohnson.tootootandroid.activity.login;

import com.melrazo.benjohnson.tootootandroid.api.CheckDetailsResponse;

public interface LoginRequestListener {

    void requestComplete(CheckDetailsResponse checkDetailsResponse);

    void requestFailed(String message);

    void userDetailsNotFound();

}
