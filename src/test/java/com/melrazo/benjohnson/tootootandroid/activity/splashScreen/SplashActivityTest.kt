/*
 * Tests where the splash screen sends the user. No stored token opens setup, and a stored token
 * opens the PIN login. Maintenance on the server shows a dialog, a required update shows a dialog
 * that cannot be dismissed, no network shows a retry dialog, and rooted build tags open the rooted
 * screen. Each test sets one condition in preferences, on the test server or through a Robolectric
 * shadow before launch. It then reads either the next activity started or the dialog shown.
 */
package com.melrazo.benjohnson.tootootandroid.activity.splashScreen

import android.content.Context
import android.net.ConnectivityManager
import org.robolectric.RuntimeEnvironment
import com.melrazo.benjohnson.tootootandroid.AppTestBase
import com.melrazo.benjohnson.tootootandroid.activity.appSetup.AppSetupActivity
import com.melrazo.benjohnson.tootootandroid.activity.login.LoginActivity
import com.melrazo.benjohnson.tootootandroid.activity.root.RootedActivity
import com.melrazo.benjohnson.tootootandroid.utils.StorageUtils
import com.melrazo.educationtwo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest : AppTestBase() {
    private val context: Context get() = RuntimeEnvironment.getApplication()

    private fun launch() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    /**
     * Waits for the intent the splash screen starts and returns the class name of its target
     * activity.
     */
    private fun nextScreen(activity: SplashActivity) = waitFor { startedScreen(activity) }.component!!.className

    @Test
    fun upToDateWithoutTokenOpensSetup() {
        assertEquals(AppSetupActivity::class.java.name, nextScreen(launch()))
    }

    @Test
    fun upToDateWithTokenOpensPinLogin() {
        // A stored authToken, whatever its value, is enough to route the user to the PIN login.
        StorageUtils.putStringPref("stored", "authToken", context)
        assertEquals(LoginActivity::class.java.name, nextScreen(launch()))
    }

    @Test
    fun maintenanceShowsItsDialog() {
        server.state.maintenance = true
        val activity = launch()
        assertTrue(dialogTexts().contains(context.getString(R.string.maintenance_mode)))
        // The splash screen stays in place and starts no other screen while the dialog is shown.
        assertEquals(null, startedScreen(activity))
    }

    @Test
    fun requiredUpdateShowsTheUpdateDialog() {
        // A server minimum version of 2.0 makes the app treat itself as out of date.
        server.state.minimumVersion = "2.0"
        val activity = launch()
        assertTrue(dialogTexts().contains(context.getString(R.string.update_available)))
        // The update dialog cannot be dismissed by touching outside it.
        assertFalse(shadowOf(shownDialog()).isCancelableOnTouchOutside)
        assertEquals(null, startedScreen(activity))
    }

    @Test
    fun offlineShowsRetryDialogThatRetriesWhenOnline() {
        val connectivity = shadowOf(context.getSystemService(ConnectivityManager::class.java))
        // The current network is saved before it is cleared, so it can be restored later in the
        // test.
        val network = context.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)
        val activity = launch()
        val dialog = shownDialog()
        assertTrue(dialogTexts().contains(context.getString(R.string.network_unavailable)))
        // The network is restored before the dialog is cancelled. The retry that the cancel
        // triggers then succeeds and moves on to setup.
        connectivity.setActiveNetworkInfo(network)
        dialog.cancel()
        assertEquals(AppSetupActivity::class.java.name, nextScreen(activity))
    }

    @Test
    fun rootedDeviceIsSentToTheRootedScreen() {
        // A build carrying "test-keys" tags is what marks the device as rooted here.
        ShadowBuild.setTags("test-keys")
        assertEquals(RootedActivity::class.java.name, nextScreen(launch()))
    }
}
