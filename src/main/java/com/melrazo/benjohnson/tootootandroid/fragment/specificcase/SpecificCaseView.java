package com.melrazo.benjohnson.tootootandroid.fragment.specificcase;

import android.graphics.Bitmap;

import com.melrazo.benjohnson.tootootandroid.fragment.createcase.AttachmentListener;
import com.melrazo.benjohnson.tootootandroid.base.BaseView;

/**
 * Screen contract for one case: the title editor, the attachment and the message being sent.
 */
public interface SpecificCaseView extends BaseView {
    void clearSentMessage();
    void openAttachmentPicker(AttachmentListener attachmentListener, boolean hasAttachment);
    void showTitleTooLong();
    void showAttachment(Bitmap bitmap);
    void showTitleEditor(boolean show);
    void showSendingProgress();
}
