package com.melrazo.benjohnson.tootootandroid.incident;

import com.melrazo.benjohnson.tootootandroid.base.BaseView;

/**
 * Profile view that shows saving state and receives the updated first and last names.
 */
public interface ProfileListener extends BaseView {
    void setSaving(boolean saving);

    void onProfileUpdated(String first, String last);
}
