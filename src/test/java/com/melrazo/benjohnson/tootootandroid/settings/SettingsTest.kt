/*
 * Robolectric tests that open the settings from the dashboard of a signed-in student or mentor and
 * drive each entry by its visible label. The helpers build the signed-in activity, wait for
 * fragments to close and collect the text on screen. Each test then checks the result on the
 * screen, in the screen the activity started, in the keys StorageUtils holds, or in the user
 * records of the test server's state.
 */
package com.melrazo.benjohnson.tootootandroid.settings

import android.webkit.WebView
import android.widget.Switch
import com.melrazo.benjohnson.tootootandroid.AppTestBase
import com.melrazo.benjohnson.tootootandroid.MelrazoApplication
import com.melrazo.benjohnson.tootootandroid.activity.DashBoardActivity
import com.melrazo.benjohnson.tootootandroid.activity.login.LoginActivity
import com.melrazo.benjohnson.tootootandroid.activity.splashScreen.SplashActivity
import com.melrazo.benjohnson.tootootandroid.api.MelrazoApiService
import com.melrazo.benjohnson.tootootandroid.changepassword.ChangePasswordFragment
import com.melrazo.benjohnson.tootootandroid.changepin.ChangePincodeFragment
import com.melrazo.benjohnson.tootootandroid.fragment.adminDashboard.AdminDashboardFragment
import com.melrazo.benjohnson.tootootandroid.fragment.userdetails.UserDetailsFragment
import com.melrazo.benjohnson.tootootandroid.incidents.MentorDashboardFragment
import com.melrazo.benjohnson.tootootandroid.utils.StorageUtils
import com.melrazo.educationtwo.R
import io.intercom.android.sdk.activities.IntercomMessengerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class SettingsTest : AppTestBase() {
    /**
     * Read again on each access and used for string resources and for the StorageUtils key checks.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** [username]'s hub, set up with the PIN 2580 as the app's setup leaves it, with the settings open. */
    private fun settings(username: String, button: String = "Settings"): DashBoardActivity {
        // The intent comes from signInWithPin; the mentor tests pass "Settings btn" as the label
        // of the button that opens the settings from their hub.
        return Robolectric.buildActivity(DashBoardActivity::class.java, signInWithPin(username)).setup().get().apply {
            tap(button)
            shows<SettingsFragment>()
        }
    }

    /**
     * Uses isInstance, so a subclass of the given fragment class also keeps the wait going.
     */
    private fun DashBoardActivity.closes(fragment: Class<*>) =
        waitFor { supportFragmentManager.fragments.none { fragment.isInstance(it) } }

    /**
     * Button and EditText extend TextView, so their labels and contents are in this list as well.
     */
    private fun shown(activity: DashBoardActivity) =
        find(activity.window.decorView) { it is android.widget.TextView }.map { (it as android.widget.TextView).text.toString() }

    @Test
    fun hiddenTextHidesTheBodiesOfTheStudentsCases() {
        val activity = settings("student")
        // The case seeded for the user "student" must be listed before hiding its body, or the
        // assertion after closing could pass without any hiding.
        waitFor { shown(activity).contains("Someone took my bag at lunch and hid it.") }
        activity.tap("Hidden text")
        activity.tap("Close settings")
        activity.closes(SettingsFragment::class.java)
        assertFalse(shown(activity).contains("Someone took my bag at lunch and hid it."))
        // The body's text is gone, but the iv_hidden_text view must be present in its place.
        assertTrue(find(activity.window.decorView) { it.id == R.id.iv_hidden_text }.isNotEmpty())
    }

    @Test
    fun theChangedPasswordLogsIn() {
        val activity = settings("student")
        activity.tap("Change password")
        activity.shows<ChangePasswordFragment>()
        activity.type("Old password", "password1")
        activity.type("Password", "lunchtime7")
        activity.type("Confirm", "lunchtime7")
        activity.tap("Done")
        waitFor { dialogTexts().contains(app.getString(R.string.dialog_password_updated)) }
        // Posts straight to the API, tenant 1 being the school the user "student" belongs to; a
        // 200 shows the server now takes the new password.
        val login = hashMapOf("tenant" to "1", "login" to "student", "password" to "lunchtime7")
        assertEquals(200, MelrazoApiService.create().postLogin(login).execute().code())
    }

    @Test
    fun doneWaitsForANewPasswordAndShowsOnceAllThreeFieldsAreReadyInAnyOrder() {
        val activity = settings("student")
        activity.tap("Change password")
        // The Done view is captured before the early tap so that its translationY can be checked
        // once all three fields are filled.
        val done = find(activity.shows<ChangePasswordFragment>().view!!) { it is android.widget.TextView && it.text.toString() == "Done" }.single()
        activity.tap("Done")
        // The fields are filled in an order unlike the one on screen, with a pause after each, to
        // show that the order does not matter.
        for ((field, text) in listOf("Password" to "lunchtime7", "Confirm" to "lunchtime7", "Old password" to "password1")) {
            activity.type(field, text)
            pause()
        }
        // A translationY of 0 means the Done view sits in its resting position, that is, it is
        // shown.
        assertEquals(0f, done.translationY)
        // The early tap on Done must not have changed the password the server holds.
        assertEquals("password1", server.state.users.first { it.username == "student" }.password)
    }

    @Test
    fun theChangedPinUnlocksTheApp() {
        val activity = settings("student")
        activity.tap("Change PIN")
        activity.shows<ChangePincodeFragment>()
        // The current PIN 2580 comes first and is checked before the screen asks for a new one.
        activity.enterPin("2580")
        waitFor { shown(activity).contains("Enter your new Pin") }
        activity.enterPin("13571357")
        activity.closes(ChangePincodeFragment::class.java)
        // The session token is dropped so that the login screen starts without it.
        MelrazoApplication.sessionHelper.setAuthToken(null)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Only 1357, the first four of the digits typed above, is entered here.
        login.enterPin("1357")
        assertEquals(DashBoardActivity::class.java.name, waitFor { startedScreen(login) }.component!!.className)
    }

    @Test
    fun profileChangesReachTheServer() {
        val activity = settings("student")
        activity.tap("Your details")
        activity.shows<UserDetailsFragment>()
        // Waits for the notification settings to load before anything is edited.
        waitFor { shown(activity).contains("New messages") }
        activity.type("Email", "sam@school.org")
        val switches = find(activity.window.decorView) { it is Switch }.map { it as Switch }
        // The expected map below turns new_messages off, so the last switch is taken to be that
        // setting.
        switches.last().performClick()
        activity.tap("Done")
        val student = server.state.users.first { it.username == "student" }
        // The server takes the email before the notifications.
        waitFor { student.notifications == mapOf("case_updates" to true, "new_messages" to false) }
        assertEquals("sam@school.org", student.email)
    }

    @Test
    fun webPagesComeFromTheServer() {
        val activity = settings("student")
        activity.tap("Privacy policy")
        activity.shows<WebViewFragment>()
        val page = find(activity.window.decorView) { it is WebView }.single() as WebView
        val url = shadowOf(page).lastLoadedUrl
        // The page is built from the API base URL, and a student's request carries
        // permission=user.
        assertEquals(MelrazoApiService.baseUrl + "privacypolicy?permission=user", url)
        // Fetches the same URL over HTTP to show that the page the WebView loads really comes from
        // the test server.
        assertTrue(URL(url).readText().contains("<h1>Privacy policy</h1>"))
    }

    @Test
    fun aMentorLinksTheAdminAccountAndSwitchesToIt() {
        val activity = settings("mentor", "Settings btn")
        activity.tap("Link admin account")
        activity.shows<LoginFragment>()
        activity.type("Username", "admin")
        activity.type("Password", "password1")
        activity.tap("Log in")
        activity.closes(LoginFragment::class.java)
        // Linking stores an adminToken key beside the mentor's own session.
        assertTrue(StorageUtils.hasKey(app, "adminToken"))
        activity.tap("Close settings")
        activity.closes(SettingsFragment::class.java)
        // The settings are opened again from the hub, where the admin hub entry now appears.
        activity.tap("Settings btn")
        activity.tap("Admin hub")
        activity.shows<AdminDashboardFragment>()
        // The admin dashboard has loaded once "Cases" appears; switching back to the mentor hub is
        // then checked.
        waitFor { texts(activity.window.decorView).contains("Cases") }
        activity.tap("Settings")
        activity.tap("Mentor hub")
        activity.shows<MentorDashboardFragment>()
    }

    @Test
    fun messageUsOpensTheSupportMessenger() {
        val activity = settings("mentor", "Settings btn")
        activity.tap("Message us")
        // Only the class name of the started activity is compared; the Intercom messenger itself
        // does not run.
        assertEquals(IntercomMessengerActivity::class.java.name, waitFor { startedScreen(activity) }.component!!.className)
    }

    @Test
    fun loggingOutFromTheSettingsForgetsTheUser() {
        val activity = settings("student")
        activity.tap("Log out")
        // The confirmation dialog's button carries the text of R.string.logout.
        activity.tap(app.getString(R.string.logout))
        assertEquals(SplashActivity::class.java.name, waitFor { startedScreen(activity) }.component!!.className)
        // Logging out removes the stored authToken key as well as returning to the splash screen.
        assertFalse(StorageUtils.hasKey(app, "authToken"))
    }
}
