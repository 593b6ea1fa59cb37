/*
 * Splash screen actions are an update prompt that may be required, a maintenance notice and moving
 * on, plus the inherited dialogs.
 */
package com.melrazo.benjohnson.tootootandroid.activity.splashScreen;

import com.melrazo.benjohnson.tootootandroid.activity.DialogActions;

public interface SplashScreenView extends DialogActions {

    void showUpdateAvailable(boolean required);

    void showMaintenance();
    void openNextScreen();

}
