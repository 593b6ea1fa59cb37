/*
 * Tests the actions a mentor takes on a case, each by tapping through the real fragments and then
 * reading the server's case: resolving, escalating, linking people and a location, setting a
 * reminder and messaging a student. caseScreen assigns the first case to the mentor, user 3,
 * before signing in, so the case opens with the assigned mentor's actions. home only waits for the
 * case list. The case property rereads the server's first case on each access, so assertions see
 * the changes the app made.
 */
package com.melrazo.benjohnson.tootootandroid.fragment

import android.app.DatePickerDialog
import android.graphics.Rect
import android.widget.TextView
import com.melrazo.benjohnson.tootootandroid.AppTestBase
import com.melrazo.benjohnson.tootootandroid.activity.DashBoardActivity
import com.melrazo.benjohnson.tootootandroid.fragment.mentorCaseScreen.MentorCaseFragment
import com.melrazo.benjohnson.tootootandroid.fragment.messageStudent.MessageStudentFragment
import com.melrazo.benjohnson.tootootandroid.fragment.selectUser.SelectUserFragment
import com.melrazo.benjohnson.tootootandroid.escalate.EscalateCaseFragment
import com.melrazo.benjohnson.tootootandroid.incident.CreateIncidentFragment
import com.melrazo.benjohnson.tootootandroid.incidents.MentorDashboardFragment
import com.melrazo.benjohnson.tootootandroid.reminder.SetReminderFragment
import com.melrazo.benjohnson.tootootandroid.resolvecase.ResolveCaseFragment
import com.melrazo.benjohnson.tootootandroid.shadows.ShadowFirebaseAnalytics
import com.melrazo.educationtwo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class MentorActionsTest : AppTestBase() {
    private val case get() = server.state.cases.first()

    /** The mentor's case screen for the student's case, assigned to the mentor. */
    private fun caseScreen(): DashBoardActivity {
        // Set before the activity is built, since the case list is loaded on launch.
        case.assignedMentorId = 3
        return Robolectric.buildActivity(DashBoardActivity::class.java, signIn("mentor")).setup().get().apply {
            shows<MentorDashboardFragment>()
            tap("Someone took my bag at lunch and hid it.")
            shows<MentorCaseFragment>()
            waitFor<Boolean> { texts(window.decorView).contains("Resolve") }
        }
    }

    /** The mentor's home, once the cases have arrived and set the tabs. */
    private fun home(): DashBoardActivity =
        Robolectric.buildActivity(DashBoardActivity::class.java, signIn("mentor")).setup().get().apply {
            shows<MentorDashboardFragment>()
            waitFor<Boolean> { texts(window.decorView).contains("Someone took my bag at lunch and hid it.") }
        }

    @Test
    fun doneBarsAreOffScreenUntilTheirInputIsReady() {
        case.severityId = 2
        val screens = listOf(
            caseScreen().apply { tap("Resolve") }.shows<ResolveCaseFragment>(),
            caseScreen().apply { tap("Set reminder") }.shows<SetReminderFragment>(),
            home().apply { tap("Message a student") }.shows<MessageStudentFragment>(),
            home().apply { tap("Incidents"); tap("Create an incident") }.shows<CreateIncidentFragment>())
        for (screen in screens) {
            // getGlobalVisibleRect returns false for a view with no visible area on screen, so any
            // Done label still showing fails the test for that screen.
            assertFalse(find(screen.view!!) { it is TextView && it.text.toString() == "Done" }.any { it.getGlobalVisibleRect(Rect()) })
        }
    }

    @Test
    fun caseIsResolvedWithACategoryAndAComment() {
        val activity = caseScreen()
        activity.tap("Resolve")
        activity.shows<ResolveCaseFragment>()
        activity.tap("Select category")
        activity.shows<SelectUserFragment>()
        // Picking Theft is expected to set categoryId 2, checked below.
        activity.touch("Theft")
        activity.type("Note", "The bag was found and returned")
        activity.tap("Done")
        assertTrue(dialogTexts().contains(activity.getString(R.string.case_resolved)))
        assertTrue(!case.active)
        assertEquals("The bag was found and returned", case.closingComment)
        assertEquals(2L, case.categoryId)
        // Exactly one analytics event, CASE_RESOLVED, is expected, since the shadow records each
        // event's name as the first element of its pair.
        assertEquals(listOf("CASE_RESOLVED"), ShadowFirebaseAnalytics.events.map { it.first })
    }

    @Test
    fun caseIsEscalated() {
        val activity = caseScreen()
        activity.tap("Escalate")
        activity.shows<EscalateCaseFragment>()
        activity.tap("Escalate")
        waitFor { case.escalationStatus == "pending" }
    }

    @Test
    fun victimsLinkedMentorsAndLocationAreKeptOnTheCase() {
        val activity = caseScreen()
        activity.tap("Victims")
        activity.shows<SelectUserFragment>()
        activity.tap("Sam Student - Year 9")
        activity.tap("Done")
        // Each pick is awaited on the server before the next picker opens. Sam is expected under
        // key 1 as victim, Harper as linked mentor 4 and Canteen as location 2.
        waitFor { case.involvements[1L] == "victim" }

        activity.tap("Linked mentors")
        activity.shows<SelectUserFragment>()
        activity.tap("Harper Head")
        activity.tap("Done")
        waitFor { case.linkedMentorIds == setOf(4L) }

        activity.tap("Location")
        activity.tap("Canteen")
        waitFor { case.locationId == 2L }
    }

    @Test
    fun reminderIsSet() {
        case.severityId = 2
        val activity = caseScreen()
        activity.tap("Set reminder")
        activity.shows<SetReminderFragment>()
        activity.tap("Select date")
        val picker = waitFor { ShadowAlertDialog.getLatestAlertDialog() as? DatePickerDialog }
        // DatePickerDialog months are zero-based, so 0 is January, and pressing the positive
        // button applies the date.
        picker.updateDate(2027, 0, 15)
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
        // Gives the dialog time to close before the note field is typed into.
        pause()
        activity.type("Note", "Check in with Sam")
        activity.tap("Done")
        waitFor { case.reminders.isNotEmpty() }
        // The reminder is held on the server as a map, whose note key must carry the typed text.
        assertEquals("Check in with Sam", case.reminders.single()["note"])
    }

    @Test
    fun mentorMessagesAStudent() {
        val activity = home()
        activity.tap("Message a student")
        activity.shows<MessageStudentFragment>()
        activity.tap("Select student")
        activity.tap("Sam Student - Year 9")
        activity.tap("Select severity")
        activity.tap("High")
        // Lets the severity pick settle before the note is typed.
        pause()
        activity.type("Note", "Please come and see me")
        activity.tap("Done")
        assertTrue(dialogTexts().contains(activity.getString(R.string.dialog_body_stuent_messaged)))
        // The new conversation is the last case on the server; the test expects Sam to map to
        // authorId 1 and High to severityId 3.
        val started = server.state.cases.last()
        assertEquals(1L, started.authorId)
        assertEquals("Please come and see me", started.messages.single().message)
        assertEquals(3L, started.severityId)
    }
}
