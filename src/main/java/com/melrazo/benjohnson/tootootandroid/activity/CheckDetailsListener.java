/*
 * Callback for a details check: it either receives the response or a failure message.
 */
package com.melrazo.benjohnson.tootootandroid.activity;

import com.melrazo.benjohnson.tootootandroid.api.CheckDetailsResponse;

public interface CheckDetailsListener {

    void requestComplete(CheckDetailsResponse checkDetailsResponse);

    void requestFailed(String message);

}
