/*
 * Reports how a change-password request ended: completed or failed.
 */
package com.melrazo.benjohnson.tootootandroid.changepassword;

public interface LoadingRequestListener {
    void requestComplete();

    void requestFailed();
}
