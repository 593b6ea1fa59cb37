/*
 * Tests for the PIN unlock screen, which is used once a session is stored. The right PIN opens the
 * hub with the user's details and logs an analytics event. Wrong PINs are counted until the app
 * logs out, "Forgot" logs out, and an "ssoRequest" launch is answered with the token or cancelled.
 * storedSession and signInWithPin from AppTestBase put a session in place before launch.
 */
package com.melrazo.benjohnson.tootootandroid.activity.login

import android.app.Activity
import android.content.Intent
import com.melrazo.benjohnson.tootootandroid.AppTestBase
import com.melrazo.benjohnson.tootootandroid.MelrazoApplication
import com.melrazo.benjohnson.tootootandroid.activity.DashBoardActivity
import com.melrazo.benjohnson.tootootandroid.activity.splashScreen.SplashActivity
import com.melrazo.benjohnson.tootootandroid.api.CheckDetailsResponse
import com.melrazo.benjohnson.tootootandroid.shadows.ShadowFirebaseAnalytics
import com.melrazo.benjohnson.tootootandroid.utils.StorageUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest : AppTestBase() {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * A null intent lets Robolectric build its default launch intent.
     */
    private fun launch(intent: Intent? = null) =
        Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()

    @Test
    fun theRightPinOpensTheHub() {
        storedSession()
        val activity = launch()
        activity.enterPin("2580")
        val next = waitFor { startedScreen(activity) }
        assertEquals(DashBoardActivity::class.java.name, next.component!!.className)
        assertEquals("Sam Student", next.getParcelableExtra<CheckDetailsResponse>("detials")!!.user.name)
    }

    @Test
    fun unlockingIsLoggedWithTheUsersType() {
        storedSession()
        launch().enterPin("2580")
        // The shadow records each logged event as a name and its parameters. singleOrNull waits
        // until exactly one event has been logged.
        val (name, params) = waitFor { ShadowFirebaseAnalytics.events.singleOrNull() }
        assertEquals("login", name)
        assertEquals("user", params!!.getString("USER_TYPE"))
    }

    @Test
    fun wrongPinsAreCountedUntilTheyLogOut() {
        storedSession()
        val activity = launch()
        // The "passwordAttempt" preference counts wrong PINs, reaching 1 after the first.
        activity.enterPin("1111")
        waitFor { StorageUtils.getIntPref(app, "passwordAttempt") == 1 }
        for (attempt in 2..6) {
            activity.enterPin("1111")
            // Each wait ends when the counter reaches that attempt's number or when the activity
            // is finishing. This lets the loop finish if the attempt limit logs out before the
            // counter reaches 6.
            waitFor { StorageUtils.getIntPref(app, "passwordAttempt") == attempt || activity.isFinishing }
        }
        // After the last wrong PIN the app goes back to the splash screen with the stored token
        // removed.
        assertEquals(SplashActivity::class.java.name, waitFor { startedScreen(activity) }.component!!.className)
        assertFalse(StorageUtils.hasKey(app, "authToken"))
    }

    @Test
    fun forgotLogsOut() {
        storedSession()
        val activity = launch()
        activity.tap("Forgot")
        assertEquals(SplashActivity::class.java.name, waitFor { startedScreen(activity) }.component!!.className)
        assertFalse(StorageUtils.hasKey(app, "authToken"))
    }

    @Test
    fun handOffAnswersWithTheTokenOrCancels() {
        val request = Intent(app, LoginActivity::class.java).putExtra("ssoRequest", true)
        val none = launch(request)
        // With no session stored, the activity answers the request with RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(none).resultCode)

        signInWithPin("student")
        val token = MelrazoApplication.sessionHelper.getAuthToken()!!
        // Once signed in, the same request is answered with RESULT_OK and the session's token in
        // the "authToken" extra.
        val stored = launch(request)
        assertEquals(Activity.RESULT_OK, shadowOf(stored).resultCode)
        assertEquals(token, shadowOf(stored).resultIntent.getStringExtra("authToken"))
    }
}
