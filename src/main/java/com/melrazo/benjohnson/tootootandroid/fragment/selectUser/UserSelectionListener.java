/*
 * Reports user-selection events: one picked user, users added, and the outcome of loading the
 * SimpleUser list.
 */
package com.melrazo.benjohnson.tootootandroid.fragment.selectUser;

import com.melrazo.benjohnson.tootootandroid.api.SimpleUser;

import java.util.List;

public interface UserSelectionListener {

    void userSelected(SimpleUser user);

    void usersAdded();

    void requestSuccessful(List<SimpleUser> mappedUsers);

    void onRequestFailed();
}
