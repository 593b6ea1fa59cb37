/*
 * View contract for the create-case screen: it shows the attachment preview, opens the picker with
 * an AttachmentListener, and reports upload start, failure and completion.
 */
package com.melrazo.benjohnson.tootootandroid.fragment.createcase;

import android.graphics.Bitmap;

import com.melrazo.benjohnson.tootootandroid.base.BaseView;

public interface CreateCaseView extends BaseView {

    void showAttachmentPreview(Bitmap b);

    void showUploadComplete();

    void openAttachmentPicker(AttachmentListener listener, boolean show_options);

    void uploadStarted();

    void uploadFailed();
}
