/*
 * Reports how an escalate upload request ended: completed or failed.
 */
package com.melrazo.benjohnson.tootootandroid.escalate;

public interface UploadRequestListener {
    void requestComplete();

    void requestFailed();
}
