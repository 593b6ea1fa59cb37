package com.melrazo.benjohnson.tootootandroid.assignmentor;

import com.melrazo.benjohnson.tootootandroid.base.BaseView;

/**
 * The assign-mentor screen: its mentor picker, its done button and the reassigned dialog.
 */
public interface MessagingListener extends BaseView {
    void pickMentor();

    void showDoneButton();

    void showCaseReassigned();
}
