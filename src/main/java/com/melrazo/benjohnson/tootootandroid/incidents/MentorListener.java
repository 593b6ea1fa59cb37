/*
 * The incidents view for a mentor: it sets banner urls and shows the menu icon. It shows an
 * offline or load-failed retry, the cases split into open, closed and other lists, settings and a
 * banner picker.
 */
package com.melrazo.benjohnson.tootootandroid.incidents;

import com.melrazo.benjohnson.tootootandroid.api.MentorCase;

import java.util.List;

public interface MentorListener {
    void setBannerUrls(String[] urls);

    void showOfflineRetry();

    void showMenuIcon(boolean burger);

    void showLoadFailedRetry();

    void showCases(List<MentorCase> open, List<MentorCase> closed, List<MentorCase> other);

    void openSettings();

    void showBannerPicker(boolean visible);
}
