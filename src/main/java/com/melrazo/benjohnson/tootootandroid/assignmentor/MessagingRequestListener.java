/*
 * Reports how an assign-mentor request ended: completed or failed.
 */
package com.melrazo.benjohnson.tootootandroid.assignmentor;

public interface MessagingRequestListener {
    void requestComplete();

    void requestFailed();
}
