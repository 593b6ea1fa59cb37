/*
 * Tests for the hub screen once a user is signed in: each role sees only its own cases, the
 * school's message pops up, logging out clears the session and drafts, and an expired session
 * returns to the PIN. hub builds the activity from the intent signIn returns, so every test starts
 * with a live session on the test server.
 */
package com.melrazo.benjohnson.tootootandroid.activity

import com.melrazo.benjohnson.tootootandroid.AppTestBase
import com.melrazo.benjohnson.tootootandroid.activity.login.LoginActivity
import com.melrazo.benjohnson.tootootandroid.dashboard.DashboardFragment
import com.melrazo.benjohnson.tootootandroid.activity.splashScreen.SplashActivity
import com.melrazo.benjohnson.tootootandroid.api.realm.DraftMessage
import com.melrazo.benjohnson.tootootandroid.utils.AppUtils
import com.melrazo.benjohnson.tootootandroid.utils.StorageUtils
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DashBoardActivityTest : AppTestBase() {

    /**
     * Returns the controller rather than the activity, so a test can drive the lifecycle through
     * pause, stop and restart.
     */
    private fun hub(username: String) = Robolectric.buildActivity(DashBoardActivity::class.java, signIn(username)).setup()

    private fun DashBoardActivity.shown() = texts(window.decorView)

    @Test
    fun studentSeesTheirOwnCases() {
        val activity = hub("student").get()
        activity.shows<DashboardFragment>()
        // Cases arrive from the server asynchronously. Once the first case text appears, the
        // following assertions read the same loaded list.
        waitFor { activity.shown().contains("Someone took my bag at lunch and hid it.") }
        assertTrue(activity.shown().contains("Sam Student"))
        assertTrue(!activity.shown().contains("My son has been upset after school this week."))
    }

    @Test
    fun parentSeesTheirOwnCases() {
        val activity = hub("parent").get()
        activity.shows<DashboardFragment>()
        waitFor { activity.shown().contains("My son has been upset after school this week.") }
        assertTrue(!activity.shown().contains("Someone took my bag at lunch and hid it."))
    }

    @Test
    fun theSchoolsMessagePopsUp() {
        // Set before the hub is built, so the message the app fetches at start already holds this
        // text.
        server.state.tenants[0].studentMessage = "Sports day is on Friday"
        hub("student")
        assertTrue(dialogTexts().contains("Sports day is on Friday"))
    }

    @Test
    fun loggingOutForgetsTheSessionAndTheDrafts() {
        val activity = hub("student").get()
        StorageUtils.storeDraftMessage(DraftMessage(-3, "unsent", null))
        // Confirms the draft reached Realm before logout. The later null check then shows that
        // logout deleted it, not that it was never written.
        waitFor { Realm.getDefaultInstance().where(DraftMessage::class.java).findFirst() }
        activity.logoutToSplash()
        assertEquals(SplashActivity::class.java.name, waitFor { startedScreen(activity) }.component!!.className)
        assertFalse(StorageUtils.hasKey(activity, "clientId"))
        assertEquals(null, Realm.getDefaultInstance().where(DraftMessage::class.java).findFirst())
    }

    @Test
    fun anExpiredSessionGoesBackToThePin() {
        val controller = hub("student")
        // A timeout of 0 hours makes any time spent in the background count as expired. The sleep
        // of 1100 ms guarantees more than a second passes between stop and restart. The finally
        // block puts the timeout back to 24 hours so later tests in the same process are
        // unaffected.
        AppUtils.setSessionTimeoutHours(0)
        try {
            controller.pause().stop()
            Thread.sleep(1100)
            controller.restart().start().resume()
            assertEquals(LoginActivity::class.java.name, waitFor { startedScreen(controller.get()) }.component!!.className)
        } finally {
            AppUtils.setSessionTimeoutHours(24)
        }
    }
}
