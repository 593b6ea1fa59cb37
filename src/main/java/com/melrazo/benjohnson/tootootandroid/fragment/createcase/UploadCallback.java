/*
 * Callback that reports the result of an upload, with one method per outcome.
 */
package com.melrazo.benjohnson.tootootandroid.fragment.createcase;

public interface UploadCallback {

    void uploadSuccesfull();

    void uploadFailed();
}
