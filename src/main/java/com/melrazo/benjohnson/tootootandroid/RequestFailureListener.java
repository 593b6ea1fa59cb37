/*
 * Callback that receives a failed request's error as a message string.
 */
package com.melrazo.benjohnson.tootootandroid;

public interface RequestFailureListener {
    void requestFailed(String error);
}
