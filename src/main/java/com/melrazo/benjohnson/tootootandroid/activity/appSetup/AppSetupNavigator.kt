package com.melrazo.benjohnson.tootootandroid.activity.appSetup

/**
 * The setup steps that AppSetupViewModel moves the activity through.
 */
interface AppSetupNavigator {
    fun showSetupStep()
    fun navigateNext()
}
