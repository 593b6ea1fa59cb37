/*
 * Robolectric tests for push messages and for registering the device to receive them, run against
 * the test server whose state AppTestBase exposes as server.state. The first test hands a data
 * message straight to the messaging service and checks the notification it posts. It then follows
 * that notification's intent through the PIN unlock to the case it names. The second test checks
 * that signing in records the device token on the server and that logging out removes it.
 */
package com.melrazo.benjohnson.tootootandroid

import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.melrazo.benjohnson.tootootandroid.activity.DashBoardActivity
import com.melrazo.benjohnson.tootootandroid.activity.login.LoginActivity
import com.melrazo.benjohnson.tootootandroid.fragment.specificcase.SpecificCaseFragment
import com.melrazo.benjohnson.tootootandroid.settings.SettingsFragment
import com.melrazo.benjohnson.tootootandroid.shadows.ShadowFirebaseInstanceId
import com.melrazo.educationtwo.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushNotificationTest : AppTestBase() {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun aReceivedMessageShowsANotificationThatOpensItsCase() {
        storedSession()
        // setupService creates the service and runs its onCreate, so onMessageReceived is called
        // on a fully started instance.
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        service.onMessageReceived(RemoteMessage.Builder("100000000000@fcm.googleapis.com")
            .addData("custom", """{"custom data": {"case_id": 1, "message": "Your mentor has replied"}}""").build())
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() fails unless exactly one notification was posted for the one message.
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("Your mentor has replied", shadowOf(notification).contentText)

        // savedIntent is the intent the notification would launch when tapped. It opens
        // LoginActivity, so the case can only be reached after the PIN is entered.
        val unlock = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(notification.contentIntent).savedIntent).setup().get()
        unlock.enterPin("2580")
        // The hub is built from the intent LoginActivity starts, so whatever that intent carries
        // about the case reaches DashBoardActivity.
        val hub = Robolectric.buildActivity(DashBoardActivity::class.java, waitFor { startedScreen(unlock) }).setup().get()
        hub.shows<SpecificCaseFragment>()
        waitFor { texts(hub.window.decorView).contains("Someone took my bag at lunch and hid it.") }
    }

    @Test
    fun theDeviceIsRegisteredAfterLoginAndUnregisteredOnLogout() {
        // Set before signing in, because the app reads the token from this shadow when it
        // registers the device.
        ShadowFirebaseInstanceId.token = "device-token-1"
        val hub = Robolectric.buildActivity(DashBoardActivity::class.java, signIn("student")).setup().get()
        // Registration runs asynchronously after login. singleOrNull gives null until exactly one
        // device is stored, so waitFor keeps retrying until then.
        val device = waitFor { server.state.pushDevices.values.singleOrNull() }
        assertEquals("device-token-1", device.token)
        assertEquals(1L, device.userId)
        hub.tap("Settings")
        hub.shows<SettingsFragment>()
        hub.tap("Log out")
        // The first tap opens the confirmation, and this tap confirms it with the dialog's logout
        // button text.
        hub.tap(app.getString(R.string.logout))
        waitFor { server.state.pushDevices.isEmpty() }
    }
}
