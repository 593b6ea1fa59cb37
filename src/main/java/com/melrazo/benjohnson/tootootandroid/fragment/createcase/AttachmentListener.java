/*
 * Callback that receives the image a user picked as an attachment, as a Bitmap.
 */
package com.melrazo.benjohnson.tootootandroid.fragment.createcase;

import android.graphics.Bitmap;

public interface AttachmentListener {

    void userSelectedAttachment(Bitmap icon);
}
