/*
 * Drives the mentor's incident flow end to end under Robolectric. Each test signs in as the mentor
 * and reaches the Incidents tab through home(). It fills the first incident screen with
 * describeIncident, then works the details screen. Finally it reads back what the server state or
 * the Realm draft store holds. The helpers must run in that order, since describeIncident starts
 * from the tab that home() leaves open.
 */
package com.melrazo.benjohnson.tootootandroid.fragment

import com.melrazo.benjohnson.tootootandroid.AppTestBase
import com.melrazo.benjohnson.tootootandroid.activity.DashBoardActivity
import com.melrazo.benjohnson.tootootandroid.api.realm.DraftIncident
import com.melrazo.benjohnson.tootootandroid.fragment.createIncident.incidentDetails.IncidentDetailsFragment
import com.melrazo.benjohnson.tootootandroid.fragment.selectUser.SelectUserFragment
import com.melrazo.benjohnson.tootootandroid.incident.CreateIncidentFragment
import com.melrazo.benjohnson.tootootandroid.incidents.MentorDashboardFragment
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IncidentTest : AppTestBase() {

    /** The mentor's home, on its Incidents tab once the cases have arrived and set the tabs. */
    private fun home(): DashBoardActivity =
        Robolectric.buildActivity(DashBoardActivity::class.java, signIn("mentor")).setup().get().apply {
            shows<MentorDashboardFragment>()
            // Waits for the student's case text, so the case list and with it the tabs have loaded
            // before the Incidents tab is tapped.
            waitFor { texts(window.decorView).contains("Someone took my bag at lunch and hid it.") }
            tap("Incidents")
        }

    /** Starts an incident with [title] and [note], which leads on to its details. */
    private fun DashBoardActivity.describeIncident(title: String, note: String) {
        tap("Create an incident")
        shows<CreateIncidentFragment>()
        type("Title", title)
        type("Note", note)
        tap("Done")
        shows<IncidentDetailsFragment>()
    }

    @Test
    fun incidentIsRecordedWithItsPeopleAndPicture() {
        val activity = home()
        activity.describeIncident("Fight at the bus stop", "Two pupils were pushing each other")
        activity.tap("Victims")
        activity.tap("Sam Student - Year 9")
        activity.tap("Done")
        activity.shows<IncidentDetailsFragment>()
        activity.tap("Category")
        activity.tap("Bullying")
        activity.tap("Location")
        activity.tap("Bus stop")
        activity.pickPicture("Evidence")
        activity.tap("Done")
        // Done sends the incident, and the wait polls the server until a case flagged as an
        // incident appears. The checks then expect Sam under user key 1 as victim, Bullying as
        // category 1 and Bus stop as location 3.
        val incident = waitFor { server.state.cases.firstOrNull { it.incident } }
        assertEquals("Fight at the bus stop", incident.title)
        assertEquals("victim", incident.involvements[1L])
        assertEquals(1L, incident.categoryId)
        assertEquals(3L, incident.locationId)
        assertNotNull(incident.messages.single().attachment)
        waitFor { texts(activity.window.decorView).contains("Fight at the bus stop") }
    }

    @Test
    fun aSeverityPickerLeftWithoutAChoiceTakesNoLaterPick() {
        val activity = home()
        activity.describeIncident("Fight at the bus stop", "Two pupils were pushing each other")
        activity.tap("Severity")
        activity.shows<SelectUserFragment>()
        activity.tap("Cancel")
        // Waits until the cancelled picker fragment is gone, so the Location tap cannot land on
        // it. The null severity below shows that the dismissed picker took nothing from the later
        // pick.
        waitFor { activity.supportFragmentManager.fragments.none { it is SelectUserFragment } }
        activity.tap("Location")
        activity.tap("Bus stop")
        activity.tap("Done")
        val incident = waitFor { server.state.cases.firstOrNull { it.incident } }
        assertEquals(3L, incident.locationId)
        assertNull(incident.severityId)
    }

    @Test
    fun anIncidentLeftUnfinishedComesBackAsADraft() {
        val activity = home()
        activity.describeIncident("Graffiti in the toilets", "Found at break")
        activity.tap("Cancel")
        // Cancelling the details screen must store a DraftIncident in Realm before the test goes
        // on, and the wait returns once one is found.
        waitFor { Realm.getDefaultInstance().where(DraftIncident::class.java).findFirst() }
        // Back on the incident's first screen, which is left too.
        activity.shows<CreateIncidentFragment>()
        activity.tap("Cancel")
        // Starting again skips the first screen and opens the details straight away, filled from
        // the draft, so Done alone sends the earlier title and note.
        activity.tap("Create an incident")
        activity.shows<IncidentDetailsFragment>()
        activity.tap("Done")
        val incident = waitFor { server.state.cases.firstOrNull { it.incident } }
        assertEquals("Graffiti in the toilets", incident.title)
        assertEquals("Found at break", incident.messages.single().message)
    }
}
