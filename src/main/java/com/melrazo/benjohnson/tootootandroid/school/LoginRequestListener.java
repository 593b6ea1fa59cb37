/*
 * Reports how a school request ended: failed or successful.
 */
package com.melrazo.benjohnson.tootootandroid.school;

public interface LoginRequestListener {
    void requestFailed();

    void requestSuccesful();
}
