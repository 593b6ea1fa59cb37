/*
 * Splash request outcomes: maintenance, success with maintenance and up-to-date flags, or a
 * failure message.
 */
package com.melrazo.benjohnson.tootootandroid.activity.splashScreen;

public interface SplashScreenListener {

    void apiInMaintenanceMode();
    void requestSuccessful(boolean maintenanceMode, boolean appUpToDate);
    void requestUnSuccessful(String message);

}
