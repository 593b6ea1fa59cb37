package com.melrazo.benjohnson.tootootandroid

import android.app.Application
import android.content.Context
import com.google.firebase.FirebaseApp
import com.melrazo.educationtwo.R
import io.intercom.android.sdk.Intercom

/**
 * The application object: the one instance, its context and the session helper that the app reaches
 * through the companion; it starts the support messenger.
 */
class MelrazoApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        context = this
        sessionHelper = UserSession(this)
        FirebaseApp.initializeApp(this)
        Intercom.initialize(this, getString(R.string.intercom_api_key), getString(R.string.intercom_app_id))
    }

    companion object {
        lateinit var instance: MelrazoApplication
        lateinit var context: Context
        lateinit var sessionHelper: UserSession
    }
}
