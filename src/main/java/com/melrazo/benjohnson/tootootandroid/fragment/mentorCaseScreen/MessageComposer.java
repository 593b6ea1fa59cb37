/*
 * Single-method callback handed to confirmSendMessage; calling sendMessage does the send.
 */
package com.melrazo.benjohnson.tootootandroid.fragment.mentorCaseScreen;

public interface MessageComposer {

    void sendMessage();
}
