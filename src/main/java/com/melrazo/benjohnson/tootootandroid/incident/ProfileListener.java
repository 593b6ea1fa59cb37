package com.melrazo.benjohnson.tootootandroid.incident;

import com.melrazo.benjohnson.tootootandroid.base.BaseView;

/**
 * The new incident screen: its done button, and opening the details of the incident it describes.
 */
public interface ProfileListener extends BaseView {
    void showDoneButton(boolean show);

    void openIncidentDetails(String note, String title);
}
