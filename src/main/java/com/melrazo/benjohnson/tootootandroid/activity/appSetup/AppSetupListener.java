/*
 * Reports whether app setup finished or failed, and neither callback carries any detail.
 */
package com.melrazo.benjohnson.tootootandroid.activity.appSetup;

public interface AppSetupListener {

    void onSetupComplete();

    void onSetupFailed();

}
