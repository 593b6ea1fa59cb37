package com.melrazo.benjohnson.tootootandroid

import android.app.Application
import android.content.Context

/**
 * The application object: the one instance, its context and the session helper that the app reaches
 * through the companion.
 */
class MelrazoApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        context = this
        sessionHelper = UserSession(this)
    }

    companion object {
        lateinit var instance: MelrazoApplication
        lateinit var context: Context
        lateinit var sessionHelper: UserSession
    }
}
