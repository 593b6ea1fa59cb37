package com.melrazo.benjohnson.tootootandroid.incidents;

import com.melrazo.benjohnson.tootootandroid.api.MentorCase;

import java.util.List;

/**
 * View side of the mentor cases screen. Cases arrive already split into open, closed and other
 * lists.
 */
public interface MentorListener {
    void setBannerUrls(String[] urls);

    void showEmpty();

    void setRefreshing(boolean refresh);

    void onRefresh();

    void showCases(List<MentorCase> open, List<MentorCase> closed, List<MentorCase> other);

    void showError();

    void setVisible(boolean visible);
}
