package com.melrazo.benjohnson.tootootandroid.assignmentor;

import com.melrazo.benjohnson.tootootandroid.base.BaseView;

/**
 * Messaging view that switches between the send, attach and history states.
 */
public interface MessagingListener extends BaseView {
    void showSend();

    void showAttach();

    void showHistory();
}
