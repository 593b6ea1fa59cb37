/*
 * Callbacks for a case request: the loaded SpecificCaseResponse, a failure message, or the
 * RepliesItem of a sent message.
 */
package com.melrazo.benjohnson.tootootandroid.fragment.specificcase;

import com.melrazo.benjohnson.tootootandroid.api.RepliesItem;
import com.melrazo.benjohnson.tootootandroid.api.SpecificCaseResponse;

public interface SpecificCaseListener {
    void requestComplete(SpecificCaseResponse response);
    void requestFailed(String message);
    void messageSent(RepliesItem repliesItem);
}
