package com.melrazo.benjohnson.tootootandroid.fragment.messageStudent;

import com.melrazo.benjohnson.tootootandroid.base.BaseView;

/**
 * Screen for messaging a student: its done button, the student and severity pickers and the send result.
 */
public interface MessageStudentView extends BaseView {
    void showDoneButton(boolean show);

    void pickSeverity();

    void pickStudent();

    void showMessageSent();

    void refreshMessage();
}
