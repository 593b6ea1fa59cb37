/*
 * Tests for the admin dashboard: the case statistics and their category details, narrowing the
 * figures to a date range, editing the school's message for students, the shortcut that opens that
 * editor, and the message templates. home signs in as admin and waits for the dashboard fragment.
 * figures reads the window's texts in layout order and takes the ones following a title, so the
 * assertions rely on each figure coming just before its label.
 */
package com.melrazo.benjohnson.tootootandroid.fragment

import android.app.DatePickerDialog
import android.widget.EditText
import android.widget.TextView
import com.melrazo.benjohnson.tootootandroid.AppTestBase
import com.melrazo.benjohnson.tootootandroid.activity.DashBoardActivity
import com.melrazo.benjohnson.tootootandroid.api.MelrazoApiService
import com.melrazo.benjohnson.tootootandroid.fragment.adminDashboard.AdminDashboardFragment
import com.melrazo.benjohnson.tootootandroid.fragment.adminDashboard.AdminDetailsFragment
import com.melrazo.benjohnson.tootootandroid.fragment.adminDashboard.EditStudentMessageFragment
import com.melrazo.educationtwo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class AdminTest : AppTestBase() {

    private fun home(): DashBoardActivity =
        Robolectric.buildActivity(DashBoardActivity::class.java, signIn("admin")).setup().get().apply {
            shows<AdminDashboardFragment>()
        }

    /** The figures shown under the statistic [title]. */
    private fun DashBoardActivity.figures(title: String): List<String> {
        val shown = texts(window.decorView)
        // indexOf gives -1 when the title is absent, and then drop(0) returns the first six texts
        // on screen. For texts [.., "Cases", "1", "Open", "1", "Resolved", "2", "Total", ..],
        // figures("Cases") is ["1", "Open", "1", "Resolved", "2", "Total"].
        return shown.drop(shown.indexOf(title) + 1).take(6)
    }

    @Test
    fun statisticsCountTheSchoolsCasesAndOpenTheirDetails() {
        // The first case is marked resolved and given category 2 before the dashboard loads. That
        // gives 1 open, 1 resolved and 2 in total, and in the details it is counted under Theft.
        server.state.cases.first().apply { active = false; categoryId = 2 }
        val activity = home()
        waitFor { texts(activity.window.decorView).contains("Cases") }
        assertEquals(listOf("1", "Open", "1", "Resolved", "2", "Total"), activity.figures("Cases"))
        // take(4) keeps only the two count and label pairs for students and parents.
        assertEquals(listOf("1", "Students", "1", "Parents"), activity.figures("From students and parents").take(4))
        activity.tap("Details")
        activity.shows<AdminDetailsFragment>()
        waitFor { texts(activity.window.decorView).contains("Theft") }
        assertEquals(listOf("0", "Bullying", "1", "Theft", "0", "Wellbeing"), activity.figures("Cases by category"))
    }

    /** Picks 2 December 2026 as the first day of the range, once the whole year's two cases show. */
    private fun DashBoardActivity.startRangeInDecember() {
        // Waiting for a total of 2 means the whole year's figures have loaded before the range is
        // changed.
        waitFor { figures("Cases").firstOrNull() == "2" }
        tap("From date")
        val picker = waitFor { ShadowAlertDialog.getLatestAlertDialog() as? DatePickerDialog }
        // Months are zero-based here, so 11 is December.
        picker.updateDate(2026, 11, 2)
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
        // The total falling to 1 shows that the new range has been applied.
        waitFor { figures("Cases").firstOrNull() == "1" }
    }

    @Test
    fun aChosenRangeCountsOnlyTheCasesWithinIt() {
        val activity = home()
        activity.startRangeInDecember()
        // Within the range only the parent's case is counted.
        assertEquals(listOf("0", "Students", "1", "Parents"), activity.figures("From students and parents").take(4))
    }

    @Test
    fun theSchoolsMessageIsChangedForTheStudents() {
        val activity = home()
        activity.tap("School message")
        activity.shows<EditStudentMessageFragment>()
        // The message in force is edited, as a user sees it once it has arrived.
        waitFor { texts(activity.window.decorView).any { it.startsWith("Welcome to") } }
        activity.type("Student message", "Exams start on Monday")
        activity.tap("Update student message")
        waitFor { server.state.tenants[0].studentMessage == "Exams start on Monday" }
        // A student session is made directly on the server. Reading the message through the API as
        // that student shows the change reached what students fetch.
        val student = server.state.newSession(server.state.users.first { it.username == "student" })
        val seen = MelrazoApiService.create().getStudentMessage(student.token, student.clientId).execute().body()!!
        assertEquals("Exams start on Monday", seen.message)
    }

    @Test
    fun theShortcutOpensTheStudentsMessageOnlyOnce() {
        // The "shortcutAction" extra of "admin" opens the message editor as soon as the hub
        // starts.
        val hub = signIn("admin").putExtra("shortcutAction", "admin")
        val activity = Robolectric.buildActivity(DashBoardActivity::class.java, hub).setup().get()
        activity.shows<EditStudentMessageFragment>()
        activity.tap("Cancel")
        waitFor { activity.supportFragmentManager.fragments.none { it is EditStudentMessageFragment } }
        // Changing the range reloads the dashboard. The editor must not open again, so the
        // shortcut is acted on only once.
        activity.startRangeInDecember()
        pause()
        assertTrue(activity.supportFragmentManager.fragments.none { it is EditStudentMessageFragment })
    }

    @Test
    fun aTemplateTappedBecomesTheSchoolsMessage() {
        // An empty message leaves the editor blank, so whatever text the field holds later comes
        // from the template tapped.
        server.state.tenants[0].studentMessage = ""
        val activity = home()
        activity.tap("School message")
        activity.shows<EditStudentMessageFragment>()
        val first = activity.getString(R.string.tv_site_message_template_1)
        activity.tap(first)
        // single() fails unless exactly one EditText has this hint.
        val message = find(activity.window.decorView) { it is EditText && it.hint == "Student message" }.single() as EditText
        assertEquals(first, message.text.toString())
        val second = activity.getString(R.string.tv_site_message_template_2)
        // Once a template has been tapped, the second template is no longer shown.
        assertTrue(find(activity.window.decorView) { it is TextView && it.text.toString() == second }.isEmpty())
    }
}
