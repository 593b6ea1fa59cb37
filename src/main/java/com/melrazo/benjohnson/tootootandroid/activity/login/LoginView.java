package com.melrazo.benjohnson.tootootandroid.activity.login;

import com.melrazo.benjohnson.tootootandroid.api.CheckDetailsResponse;

public interface LoginView {

    void logOutToSplash();
    void showGenericError();
    void forgetPin();

    void openStaffDashboard(CheckDetailsResponse checkDetailsResponse);
    void openUserDashboard(CheckDetailsResponse checkDetailsResponse);
    void clearKeys();
    /**
     * Marks or clears the pin indicator of the given key, 1 to 4.
     */
    void markKey(boolean selected, int keyNumber);
}
