/*
 * Result callbacks for a profile request, delivering either the ProfileResponse or a failure
 * message.
 */
package com.melrazo.benjohnson.tootootandroid.fragment.userdetails;

import com.melrazo.benjohnson.tootootandroid.api.ProfileResponse;

public interface ProfileListener {
    void requestComplete(ProfileResponse response);
    void requestFailed(String message);
}
