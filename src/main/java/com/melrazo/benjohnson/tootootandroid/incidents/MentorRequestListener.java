/*
 * Results of the mentor incidents request: banner urls once ready, the cases as open, closed and
 * other lists, or a failure.
 */
package com.melrazo.benjohnson.tootootandroid.incidents;

import com.melrazo.benjohnson.tootootandroid.api.MentorCase;

import java.util.List;

public interface MentorRequestListener {
    void bannerUrlsReady(String[] urls);

    void requestComplete(List<MentorCase> open, List<MentorCase> closed, List<MentorCase> other);

    void requestFailed();
}
