/*
 * Drives the first-run setup flow: onboarding, searching for and picking a school, requesting a
 * new school, logging in with a password, registering a parent, a forced password reset and
 * choosing a PIN. The helpers build on each other. launch starts the activity, schools skips
 * onboarding and waits for the school list, and login searches, picks a school and continues to
 * its login form. logIn only fills in and submits that form. Each test then checks the fragment
 * shown, a dialog's text, or what the test server recorded.
 */
package com.melrazo.benjohnson.tootootandroid.activity.appSetup

import android.Manifest
import android.location.Location
import android.location.LocationManager
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.benjohnson.tootootandroid.AppTestBase
import com.melrazo.benjohnson.tootootandroid.activity.DashBoardActivity
import com.melrazo.benjohnson.tootootandroid.api.CheckDetailsResponse
import com.melrazo.benjohnson.tootootandroid.fragment.selectTenant.SelectTenantViewModel
import com.melrazo.benjohnson.tootootandroid.fragment.selectTenant.TenantSelectionFragment
import com.melrazo.benjohnson.tootootandroid.login.LoginFragment
import com.melrazo.benjohnson.tootootandroid.model.ParentRegistrationFragment
import com.melrazo.benjohnson.tootootandroid.model.pin.PinCodeFragment
import com.melrazo.benjohnson.tootootandroid.school.CreateSchoolFragment
import com.melrazo.benjohnson.tootootandroid.settings.ChangePasswordFragment
import com.melrazo.benjohnson.tootootandroid.utils.StorageUtils
import com.melrazo.educationtwo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppSetupActivityTest : AppTestBase() {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * setup() runs create, start and resume, so the first screen is already laid out when it
     * returns.
     */
    private fun launch() = Robolectric.buildActivity(AppSetupActivity::class.java).setup().get()

    /** Onboarding, then the list of schools through the search, once the schools have arrived. */
    private fun schools(): AppSetupActivity = launch().apply {
        tap("Skip")
        val screen = shows<TenantSelectionFragment>()
        // A search typed before then finds nothing until the screen is opened again.
        waitFor<Any> { ViewModelProviders.of(screen).get(SelectTenantViewModel::class.java).tenants.value }
    }

    /**
     * Searches with the first four characters of the name, which for the default is "Oakf", and
     * then picks the full name from the results.
     */
    private fun login(school: String = "Oakfield High School"): AppSetupActivity = schools().apply {
        type("Search for your school", school.take(4))
        touch(school)
        tap("Continue with this school")
        shows<LoginFragment>()
    }

    /**
     * Submits without waiting. Callers wait on the next screen themselves through shows.
     */
    private fun AppSetupActivity.logIn(username: String, password: String) {
        type("Username", username)
        type("Password", password)
        tap("Log in")
    }

    @Test
    fun onboardingLeadsOnToTheChoiceOfSchool() {
        val activity = launch()
        assertTrue(texts(activity.window.decorView).contains(app.getString(R.string.onboarding_page_1)))
        activity.tap("Skip")
        activity.shows<TenantSelectionFragment>()
    }

    @Test
    fun searchFindsTheSchoolAndPickingItOpensItsLogin() {
        val activity = schools()
        // The lower-case query "oak" finds "Oakfield High School", so the search does not depend
        // on letter case.
        activity.type("Search for your school", "oak")
        waitFor { texts(activity.window.decorView).contains("Oakfield High School") }
        assertTrue(!texts(activity.window.decorView).contains("Riverside Academy"))
        activity.tap("Oakfield High School")
        activity.tap("Continue with this school")
        activity.shows<LoginFragment>()
        // The login screen for the chosen school shows its city, taken from the test server's
        // data.
        assertTrue(texts(activity.window.decorView).contains("Manchester"))
    }

    @Test
    fun schoolsAreOrderedByDistanceFromTheDevice() {
        // The permissions are granted and the network provider is enabled before the activity
        // exists, so the app can ask for a location when the school list opens.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        val activity = schools()
        waitFor { server.state.tenants.isNotEmpty() }
        // The simulated position, 53.80 north and 1.55 west, is what the order asserted below is
        // measured from.
        locations.simulateLocation(Location(LocationManager.NETWORK_PROVIDER).apply {
            latitude = 53.80
            longitude = -1.55
        })
        // An empty query brings back every school, so the complete order can be read.
        activity.type("Search for your school", "")
        // The cast yields null until a RecyclerView is laid out, and waitFor keeps retrying on
        // null.
        val list = waitFor { find(activity.window.decorView) { it is RecyclerView }.firstOrNull() as RecyclerView? }
        waitFor { list.adapter?.itemCount == 3 }
        // Keeps only the texts that are school names on the server, dropping the other texts in
        // each row. The order follows the order of the views on screen.
        val names = texts(list).filter { name -> server.state.tenants.any { it.name == name } }
        // Nearest first for the simulated position.
        assertEquals(listOf("Riverside Academy", "Oakfield High School", "Hillcrest School"), names)
    }

    /**
     * Fills in every field of the new-school form and sends it. Tests read the outcome from the
     * dialog and from server.state.schoolRequests.
     */
    private fun AppSetupActivity.requestSchool(school: String, city: String) {
        tap("Create new school")
        shows<CreateSchoolFragment>()
        type("Full name", "Dana Deputy")
        type("Email", "dana@example.org")
        type("Age", "40")
        type("School", school)
        type("City", city)
        tap("Send request")
    }

    @Test
    fun requestingASchoolKeepsTheRequest() {
        schools().requestSchool("Meadow Primary", "York")
        assertTrue(dialogTexts().contains(app.getString(R.string.school_creaated)))
        // The server stores the requested school's name under the key "organisation".
        assertEquals("Meadow Primary", server.state.schoolRequests.single()["organisation"])
    }

    @Test
    fun aSchoolAlreadyServedIsRefusedAndSaidSo() {
        // Oakfield High School already exists on the test server, so the request is refused with
        // the generic error and nothing is stored.
        schools().requestSchool("Oakfield High School", "Manchester")
        assertTrue(dialogTexts().contains(app.getString(R.string.generic_error)))
        assertTrue(server.state.schoolRequests.isEmpty())
    }

    @Test
    fun logInWithPasswordLeadsToThePin() {
        val activity = login()
        activity.logIn("student", "password1")
        activity.shows<PinCodeFragment>()
    }

    @Test
    fun wrongPasswordIsRefusedAndEmptyFieldsSendNothing() {
        val activity = login()
        // Tapping Log in with both fields empty must send nothing, which the empty session list
        // shows.
        activity.tap("Log in")
        assertTrue(server.state.sessions.isEmpty())
        activity.logIn("student", "wrong")
        assertTrue(dialogTexts().contains(app.getString(R.string.login_details_incorrect)))
        assertTrue(server.state.sessions.isEmpty())
    }

    @Test
    fun registeredParentCanLogIn() {
        val activity = login()
        activity.tap("Register as parent")
        activity.shows<ParentRegistrationFragment>()
        // Each pair is a field hint and the text typed into that field.
        listOf("Full name" to "Jo Parent", "Username" to "jo", "Child's name" to "Kim", "Child's teacher" to "Mr Lee",
            "Email" to "jo@example.org", "Confirm email" to "jo@example.org", "Password" to "secret99",
            "Confirm password" to "secret99").forEach { (hint, text) -> activity.type(hint, text) }
        activity.tap("Register")
        // Cancelling the success dialog is what returns the flow to the login form.
        shownDialog().cancel()
        activity.shows<LoginFragment>()
        activity.logIn("jo", "secret99")
        activity.shows<PinCodeFragment>()
        assertEquals("parent", server.state.sessions.single().user.permission)
    }

    @Test
    fun forcedResetSetsTheNewPassword() {
        val activity = login()
        // The "newstudent" account is flagged for a password reset, so a correct login leads to
        // ChangePasswordFragment instead of the PIN.
        activity.logIn("newstudent", "welcome1")
        activity.shows<ChangePasswordFragment>()
        activity.type("Password", "brandnew7")
        activity.type("Confirm password", "brandnew7")
        activity.tap("Done")
        activity.shows<PinCodeFragment>()
        val user = server.state.users.single { it.username == "newstudent" }
        // The server's user record holds the new password and its reset flag has been cleared.
        assertEquals("brandnew7", user.password)
        assertTrue(!user.resetPassword)
    }

    @Test
    fun settingAPinOpensTheHubWithTheDetails() {
        val activity = login()
        activity.logIn("student", "password1")
        activity.shows<PinCodeFragment>()
        // The PIN is entered once, the dialog that follows is dismissed, and the same PIN is
        // entered again to confirm it. Only a matching second entry starts the hub.
        activity.enterPin("2580")
        shownDialog().cancel()
        activity.enterPin("2580")
        val next = waitFor { startedScreen(activity) }
        assertEquals(DashBoardActivity::class.java.name, next.component!!.className)
        // "detials" is the extra key as the app spells it, and it carries the user's
        // CheckDetailsResponse.
        assertEquals("Sam Student", next.getParcelableExtra<CheckDetailsResponse>("detials")!!.user.name)
        assertTrue(StorageUtils.hasKey(app, "authToken"))
    }

    @Test
    fun commonAndDifferingPinsAreRefused() {
        val activity = login()
        activity.logIn("student", "password1")
        activity.shows<PinCodeFragment>()
        // "1234" is refused as too simple. "2580" is then accepted as the first entry, and "2581"
        // fails the confirmation, so no screen is started.
        activity.enterPin("1234")
        assertTrue(dialogTexts().any { it.contains("too simple") })
        shownDialog().cancel()
        activity.enterPin("2580")
        shownDialog().cancel()
        activity.enterPin("2581")
        assertTrue(dialogTexts().contains(app.getString(R.string.dialog_pins_different)))
        assertEquals(null, startedScreen(activity))
    }
}
