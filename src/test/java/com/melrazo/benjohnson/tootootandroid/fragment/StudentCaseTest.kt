/*
 * Tests the student's side of cases through the real fragments: creating a case with or without a
 * picture, answering and renaming a case, keeping unsent replies as Realm drafts, sending stored
 * drafts at launch, and showing error dialogs when the server cannot be reached. home signs in as
 * the student and waits for the dashboard and the first case's title. loseTheServer changes the
 * API URL system property between typing and Send, so only the send itself meets the dead address.
 */
package com.melrazo.benjohnson.tootootandroid.fragment

import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.TextView
import com.melrazo.benjohnson.tootootandroid.AppTestBase
import com.melrazo.benjohnson.tootootandroid.activity.DashBoardActivity
import com.melrazo.benjohnson.tootootandroid.api.realm.DraftMessage
import com.melrazo.benjohnson.tootootandroid.dashboard.DashboardFragment
import com.melrazo.benjohnson.tootootandroid.fragment.createcase.CreateNewCaseFragment
import com.melrazo.benjohnson.tootootandroid.fragment.specificcase.SpecificCaseFragment
import com.melrazo.benjohnson.tootootandroid.utils.StorageUtils
import com.melrazo.educationtwo.R
import io.realm.Realm
import java.net.ServerSocket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class StudentCaseTest : AppTestBase() {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun home(): DashBoardActivity =
        Robolectric.buildActivity(DashBoardActivity::class.java, signIn("student")).setup().get().apply {
            shows<DashboardFragment>()
            waitFor<Boolean> { texts(window.decorView).contains("Someone took my bag") }
        }

    @Test
    fun newCaseIsSentAndListed() {
        val activity = home()
        activity.tap("Create new case")
        activity.shows<CreateNewCaseFragment>()
        activity.type("Message", "The lockers are broken")
        activity.tap("Send")
        // Waits for the upload-complete dialog before reading the server, so the new case is
        // already there as the last one.
        waitFor { dialogTexts().contains(app.getString(R.string.dialog_body_upload_complete)) }
        val case = server.state.cases.last()
        assertEquals("The lockers are broken", case.messages.single().message)
        // A case the student starts is expected to carry origin user.
        assertEquals("user", case.origin)
        activity.shows<DashboardFragment>()
        // Back on the dashboard, the new case must be listed with one fragment left in the
        // manager, so the create screen has been removed rather than left beneath.
        waitFor { activity.supportFragmentManager.fragments.size == 1 && texts(activity.window.decorView).contains("The lockers are broken") }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aScreenOpenedOverTheHomeCoversIt() {
        val activity = home()
        // The row is kept so its text can be changed underneath the screen that covers it.
        val row = find(activity.window.decorView) { it is TextView && it.text.toString() == "Someone took my bag" }.single() as TextView
        activity.tap("Create new case")
        activity.shows<CreateNewCaseFragment>()
        pause()
        val window = activity.window.decorView
        fun picture() = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888).also { window.draw(Canvas(it)) }
        // picture draws the whole window into a bitmap. If changing the row's text beneath leaves
        // the drawing pixel-identical, the home is fully covered.
        val before = picture()
        row.text = "Changed beneath"
        assertTrue(before.sameAs(picture()))
    }

    @Test
    fun newCaseCarriesAPicture() {
        val activity = home()
        activity.tap("Create new case")
        activity.shows<CreateNewCaseFragment>()
        activity.type("Message", "Look at this")
        activity.pickPicture("Add a photo")
        activity.tap("Send")
        // Two cases exist at the start, so a count of three means the new one has arrived.
        waitFor { server.state.cases.size == 3 }
        assertNotNull(server.state.cases.last().messages.single().attachment)
    }

    @Test
    fun caseIsReadAnsweredAndRenamed() {
        val activity = home()
        activity.tap("Someone took my bag at lunch and hid it.")
        activity.shows<SpecificCaseFragment>()
        activity.type("Message", "It happened again today")
        activity.tap("Send")
        val case = server.state.cases.first()
        // The case starts with one message, so two means the reply arrived.
        waitFor { case.messages.size == 2 }
        assertEquals("It happened again today", case.messages.last().message)
        waitFor { texts(activity.window.decorView).contains("It happened again today") }
        activity.tap("Edit title")
        activity.type("Case title", "Bag hidden twice")
        activity.tap("Save title")
        // The server is expected to hold the title with each word capitalised.
        waitFor { case.title == "Bag Hidden Twice" }
    }

    @Test
    fun aReplyLeftUnsentGoesOutWhenTheHubStartsOnline() {
        // A draft for case 1 is stored with its last argument true. The wait confirms it is in
        // Realm before the app starts.
        StorageUtils.storeDraftMessage(DraftMessage(1, "Sent when back online", null, "student", true))
        waitFor { Realm.getDefaultInstance().where(DraftMessage::class.java).findFirst() }
        home()
        val case = server.state.cases.first()
        waitFor { case.messages.any { it.message == "Sent when back online" } }
        // Once it has been sent, the draft must be gone from Realm.
        waitFor { Realm.getDefaultInstance().where(DraftMessage::class.java).findFirst() == null }
    }

    @Test
    fun anUnsentReplyComesBackAsADraft() {
        val activity = home()
        activity.tap("Someone took my bag at lunch and hid it.")
        activity.shows<SpecificCaseFragment>()
        activity.type("Message", "I will tell you later")
        activity.tap("Close")
        activity.shows<DashboardFragment>()
        activity.tap("Someone took my bag at lunch and hid it.")
        activity.shows<SpecificCaseFragment>()
        waitFor { texts(activity.window.decorView).contains("I will tell you later") }
    }

    /** Points the app at a port where no server listens, as when the connection drops. */
    private fun loseTheServer() = System.setProperty("melrazo.api.url", "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/1.0/")

    @Test
    fun aNewCaseThatCannotReachTheServerSaysItWasNotSent() {
        val activity = home()
        activity.tap("Create new case")
        activity.shows<CreateNewCaseFragment>()
        activity.type("Message", "The lockers are broken")
        // Binding port 0 gets a free port, which use closes at once, so nothing listens there when
        // Send is tapped.
        loseTheServer()
        activity.tap("Send")
        // The negative-body dialog text tells the student the new case was not sent.
        waitFor { dialogTexts().contains(app.getString(R.string.tv_dialog_negative_body)) }
    }

    @Test
    fun aReplyThatCannotReachTheServerSaysItWasNotSent() {
        val activity = home()
        activity.tap("Someone took my bag at lunch and hid it.")
        activity.shows<SpecificCaseFragment>()
        activity.type("Message", "It happened again today")
        loseTheServer()
        activity.tap("Send")
        // For a reply, the failure shows a dialog with an error message view, and the wait returns
        // once that view is found.
        waitFor { shownDialog().findViewById<TextView>(R.id.tv_error_message) }
    }
}
