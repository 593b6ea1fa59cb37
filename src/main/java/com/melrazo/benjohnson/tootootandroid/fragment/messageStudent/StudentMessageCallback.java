/*
 * Callback for student-message requests: it delivers the available severity levels as SimpleUser
 * entries and reports success or failure.
 */
package com.melrazo.benjohnson.tootootandroid.fragment.messageStudent;

import com.melrazo.benjohnson.tootootandroid.api.SimpleUser;

import java.util.List;

public interface StudentMessageCallback {

    void severitlyLevelsAvailable(List<SimpleUser> severityLevels);

    void requestSuccessful();

    void requestFailed();
}
