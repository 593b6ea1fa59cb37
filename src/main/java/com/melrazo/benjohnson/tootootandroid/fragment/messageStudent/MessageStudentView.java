package com.melrazo.benjohnson.tootootandroid.fragment.messageStudent;

import com.melrazo.benjohnson.tootootandroid.base.BaseView;

/**
 * Screen for messaging a student: loading state, composer visibility and the send result.
 */
public interface MessageStudentView extends BaseView {
    void setLoading(boolean visibility);

    void clearMessage();

    void showSuccess();

    void showComposer();

    void hideComposer();
}
