package com.melrazo.benjohnson.tootootandroid.fragment.specificcase;

import android.graphics.Bitmap;

import com.melrazo.benjohnson.tootootandroid.fragment.createcase.AttachmentListener;
import com.melrazo.benjohnson.tootootandroid.base.BaseView;

/**
 * Screen contract for one case. The presenter drives the loading, content, empty and send-button
 * states through it.
 */
public interface SpecificCaseView extends BaseView {
    void showLoading();
    void showCase(AttachmentListener attachmentListener, boolean isEscalated);
    void showTitleTooLong();
    void showBitmap(Bitmap bitmap);
    void showTitleEditor(boolean show);
    void hideKeyboard();
}
