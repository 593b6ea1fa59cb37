/*
 * Tests what the mentor and head mentor see and do with cases: the dashboard list, the row and
 * reply adapters, MentorCase parcelling, long-press actions, the case screen's messages, banners,
 * assignment, reopening, identity reveal and offline drafts. home signs in as the given user, and
 * openCase taps a row and waits for the case's title. showing and longPress find views by their
 * exact text. Tests change server.state before home, since cases load on launch, then poll that
 * state or Realm for the app's writes.
 */
package com.melrazo.benjohnson.tootootandroid.fragment

import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.os.Parcel
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.Gson
import com.melrazo.benjohnson.tootootandroid.AppTestBase
import com.melrazo.benjohnson.tootootandroid.activity.DashBoardActivity
import com.melrazo.benjohnson.tootootandroid.adapters.MentorCaseListAdapter
import com.melrazo.benjohnson.tootootandroid.adapters.MentorRepliesAdapter
import com.melrazo.benjohnson.tootootandroid.api.AssignedMentor
import com.melrazo.benjohnson.tootootandroid.api.MentorCase
import com.melrazo.benjohnson.tootootandroid.api.MentorRepliesItem
import com.melrazo.benjohnson.tootootandroid.api.MelrazoApiService
import com.melrazo.benjohnson.tootootandroid.api.realm.DraftMessage
import com.melrazo.benjohnson.tootootandroid.assignmentor.AssignMentorFragment
import com.melrazo.benjohnson.tootootandroid.escalate.EscalateCaseFragment
import com.melrazo.benjohnson.tootootandroid.fragment.mentorCaseScreen.MentorCaseFragment
import com.melrazo.benjohnson.tootootandroid.fragment.mentorDashboard.mentorCaseList.MentorCaseListFragment
import com.melrazo.benjohnson.tootootandroid.fragment.messageStudent.MessageStudentFragment
import com.melrazo.benjohnson.tootootandroid.incidents.MentorDashboardFragment
import com.melrazo.benjohnson.tootootandroid.settings.SettingsFragment
import com.melrazo.benjohnson.tootootandroid.utils.StorageUtils
import com.melrazo.educationtwo.R
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class MentorCaseTest : AppTestBase() {

    private fun home(username: String = "mentor"): DashBoardActivity =
        Robolectric.buildActivity(DashBoardActivity::class.java, signIn(username)).setup().get().apply {
            shows<MentorDashboardFragment>()
        }

    private fun DashBoardActivity.openCase(text: String = "Someone took my bag at lunch and hid it.") {
        tap(text)
        shows<MentorCaseFragment>()
        // Waits for the case title that the opened screen shows, before callers tap anything on
        // it.
        waitFor { texts(window.decorView).contains("Someone took my bag") }
    }

    /** The shown views that show [text]. */
    private fun DashBoardActivity.showing(text: String) =
        find(window.decorView) { it is TextView && it.text.toString() == text }

    /** Long-presses the case row that shows [text], which opens its actions over the home. */
    private fun DashBoardActivity.longPress(text: String = "Someone took my bag at lunch and hid it.") {
        // Walks up from the matching text view through its parents to the first long-clickable
        // one, the row, and long-presses it. The wait makes sure the row has been drawn first.
        generateSequence(waitFor { showing(text).firstOrNull() }) { it.parent as? View }.first { it.isLongClickable }.performLongClick()
        // Gives the actions that open over the home time to show before the caller taps them.
        pause()
    }

    @Test
    fun casesAreOnScreen() {
        val row = waitFor { home().showing("Someone took my bag at lunch and hid it.").firstOrNull() }
        val shown = Rect()
        // The row must have a non-empty visible area that lies wholly inside the root view's
        // bounds, so a row that is off screen or clipped fails.
        assertTrue(row.getGlobalVisibleRect(shown) && !shown.isEmpty)
        assertTrue(Rect(0, 0, row.rootView.width, row.rootView.height).contains(shown))
    }

    @Test
    fun headMentorSeesUntakenAndOthersCasesUnderTheirHeadingsAndMessagesAStudent() {
        // Answered in time, so neither case is a priority; the parent's case is Morgan Mentor's.
        server.state.cases.forEach { it.lastUpdated = server.state.now() }
        // Case index 1, the parent's case, goes to mentor 3, so the head sees it under assigned to
        // others while case 0 stays unassigned.
        server.state.cases[1].assignedMentorId = 3
        val activity = home("head")
        // The single row showing text must sit inside the list with id list. The nearest ancestor
        // that contains heading must also show that heading, which finds the heading of that
        // section rather than another.
        fun DashBoardActivity.isUnder(text: String, list: Int, heading: Int) {
            val row = waitFor { showing(text).singleOrNull() }
            val holders = generateSequence(row) { it.parent as? View }.toList()
            assertTrue(holders.any { it.id == list })
            assertTrue(holders.first { it.findViewById<View>(heading) != null }.findViewById<View>(heading).isShown)
        }
        activity.isUnder("Someone took my bag at lunch and hid it.", R.id.rv_unasigned, R.id.tv_unasigned)
        activity.tap("Parents")
        activity.isUnder("My son has been upset after school this week.", R.id.rv_assigned_to_others, R.id.tv_assigned_to_others)
        activity.tap("Students")
        activity.tap("Message a student")
        activity.shows<MessageStudentFragment>()
    }

    @Test
    fun aRecycledRowShowsOnlyItsOwnStateAndAnOldReplyCannotBeDeletedFromIt() {
        val activity = home()
        val listener = activity.shows<MentorCaseListFragment>()
        val mentor = AssignedMentor(3, "Morgan Mentor")
        val at = "2026-12-17 10:00:00"
        val closedAndRead = MentorCase(at, assignedMentor = mentor, createdAt = at, active = false, awaitingReply = false)
        val awaiting = MentorCase(at, assignedMentor = mentor, createdAt = at, active = true, awaitingReply = true)
        val cases = MentorCaseListAdapter(listOf(closedAndRead, awaiting), 2, listener)
        val row = cases.onCreateViewHolder(FrameLayout(activity), 0)
        cases.onBindViewHolder(row, 0)
        // Binding position 1 after position 0 into the same holder mimics a recycled row. After
        // the awaiting case is bound, its assigned marker must be neither selected nor tinted.
        cases.onBindViewHolder(row, 1)
        assertFalse(row.binding.viewAssignedLeft.isSelected)
        assertNull(row.binding.viewAssignedLeft.backgroundTintList)
        // With 1 as the second argument, the same closed case tints the unassigned marker, so the
        // tint is set there and not left off everywhere.
        val unassigned = MentorCaseListAdapter(listOf(closedAndRead), 1, listener)
        val unassignedRow = unassigned.onCreateViewHolder(FrameLayout(activity), 0).also { unassigned.onBindViewHolder(it, 0) }
        assertNotNull(unassignedRow.binding.viewUnassignedLeft.backgroundTintList)

        // Two replies by the viewing user, the first unread and the second read. After the read
        // one is bound into the bubble that held the unread one, a timestamp click must call no
        // delete.
        val replies = Gson().fromJson("""[{"id": 1, "author": {"name": "you"}, "read_by_user": false, "created_at": "2026-12-17 10:00:00"},
            {"id": 2, "author": {"name": "you"}, "read_by_user": true, "created_at": "2026-12-17 11:00:00"}]""", Array<MentorRepliesItem>::class.java)
        val deleted = mutableListOf<MentorRepliesItem>()
        val messages = MentorRepliesAdapter(replies.toList(), object : MentorRepliesAdapter.MessageCallback {
            override fun deleteMessage(message: MentorRepliesItem) { deleted.add(message) }
        })
        val bubble = messages.onCreateViewHolder(FrameLayout(activity), 0)
        messages.onBindViewHolder(bubble, 0)
        messages.onBindViewHolder(bubble, 1)
        bubble.binding.tvTimestamp.performClick()
        assertTrue(deleted.isEmpty())
    }

    @Test
    fun aCaseWithTextsTheServerLeftOutSurvivesItsParcel() {
        // The JSON leaves out most texts and sets resolved_message to null. The case is written to
        // a Parcel, rewound with setDataPosition(0) and read back through CREATOR, and it must
        // keep its id, title and assigned mentor.
        val listed = Gson().fromJson("""{"id": 7, "title": "Bag", "resolved_message": null, "assigned_mentor": {"mentor_id": 3}}""", MentorCase::class.java)
        val parcel = Parcel.obtain()
        listed.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val read = MentorCase.CREATOR.createFromParcel(parcel)
        assertEquals(7L, read.id)
        assertEquals("Bag", read.title)
        assertEquals(3L, read.assignedMentor!!.mentorId)
    }

    @Test
    fun eachRowShowsItsCaseOnce() {
        val activity = home()
        // takeIf turns an empty result into null, so waitFor keeps polling until the row appears.
        // The long text and the short title must then each show in exactly one view.
        assertEquals(1, waitFor { activity.showing("Someone took my bag at lunch and hid it.").takeIf { it.isNotEmpty() } }.size)
        assertEquals(1, activity.showing("Someone took my bag").size)
    }

    @Test
    fun titleIsChangedFromTheLongPress() {
        server.state.cases.first().assignedMentorId = 3
        val activity = home()
        activity.longPress()
        activity.tap("Change title")
        activity.type("Case title", "Bag found in the gym")
        activity.tap("Save title")
        // Typed in lower case, but the server is expected to hold each word capitalised.
        waitFor { server.state.cases.first().title == "Bag Found In The Gym" }
    }

    @Test
    fun caseIsReassignedFromTheLongPress() {
        server.state.cases.first().assignedMentorId = 3
        val activity = home()
        activity.longPress()
        activity.tap("Re-assign")
        activity.shows<AssignMentorFragment>()
        activity.tap("Select mentor")
        activity.tap("Harper Head")
        activity.tap("Done")
        // Re-assign opens the same AssignMentorFragment as the case screen does, and Harper's id 4
        // must reach the server.
        waitFor { server.state.cases.first().assignedMentorId == 4L }
    }

    @Test
    fun eachMessageShowsOnceAndTappingANoteShowsOrHidesItsTime() {
        val case = server.state.cases[1].apply { assignedMentorId = 3 }
        // The last argument is false for the reply and true for the note, and only the note is
        // tapped below.
        server.state.addMessage(case, server.state.user(3), "We will talk to him tomorrow", false)
        server.state.addMessage(case, server.state.user(3), "Mum sounded worried", true)
        val activity = home()
        activity.tap("Parents")
        activity.tap("We will talk to him tomorrow")
        val screen = activity.shows<MentorCaseFragment>().view!!
        val shown = { text: String -> find(screen) { it is TextView && it.text.toString() == text }.size }
        // Waits until the note, the last message, is drawn, so the counts below see the whole
        // thread.
        waitFor { shown("Mum sounded worried") == 1 }
        for (message in listOf("My son has been upset after school this week.", "We will talk to him tomorrow")) {
            assertEquals(message, 1, shown(message))
        }
        // Counts the text views that start with the sent-by label. There is one at first; a tap on
        // the note hides it and a second tap shows it again.
        val times = { find(screen) { it is TextView && it.text.startsWith(" Sent by you") }.size }
        assertEquals(1, times())
        activity.tap("Mum sounded worried")
        assertEquals(0, times())
        activity.tap("Mum sounded worried")
        assertEquals(1, times())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aBannerIsChosenFromTheHeaderAndShownAtTheNextStart() {
        val activity = home()
        // A finger on the middle of the header picture, where no button is.
        activity.touch(Rect().also { activity.findViewById<View>(R.id.iv_custom_banner).getGlobalVisibleRect(it) })
        // The picker lays its banners out in two columns. The first child of each must be a shown,
        // laid-out bitmap before the second banner is touched.
        val columns = listOf(R.id.ll_image_picker, R.id.ll_image_picker2).map { activity.findViewById<ViewGroup>(it) }
        val banners = waitFor {
            columns.map { it.getChildAt(0) as? ImageView }.takeIf { all -> all.all { it?.drawable is BitmapDrawable && it.isShown && it.height > 0 } }
        }
        activity.touch(Rect().also { banners[1]!!.getGlobalVisibleRect(it) })
        // The second banner's image is expected to start with this pixel value, so reading pixel
        // (0, 0) of the header shows that banner was applied.
        val orange = 0xFFF2A65A.toInt()
        fun DashBoardActivity.banner() = findViewById<ImageView>(R.id.iv_custom_banner).drawable as? BitmapDrawable
        waitFor { activity.banner()?.bitmap?.getPixel(0, 0) == orange }
        // The choice is kept in preferences under banner as the server's URL for the second image.
        assertEquals(server.baseUrl + "banners/2.png", StorageUtils.getStringPref(activity, "banner"))
        activity.tap("Settings btn")
        pause()
        // Tapping Settings while the picker is open only closes the picker, and no settings screen
        // opens.
        assertFalse(activity.findViewById<View>(R.id.sv_image_picker).getGlobalVisibleRect(Rect()))
        assertTrue(activity.supportFragmentManager.fragments.none { it is SettingsFragment })
        // Opened again, the picker shows each banner once.
        activity.touch(Rect().also { activity.findViewById<View>(R.id.iv_custom_banner).getGlobalVisibleRect(it) })
        pause()
        assertEquals(listOf(1, 1), columns.map { it.childCount })
        // A fresh activity reads the stored preference, so its header must show the chosen banner
        // from launch.
        val next = home()
        waitFor { next.banner()?.bitmap?.getPixel(0, 0) == orange }
    }

    @Test
    fun mentorAssignsAndAnswersTheStudentsCase() {
        val activity = home()
        assertTrue(texts(activity.window.decorView).contains("My son has been upset after school this week."))
        activity.openCase()
        activity.tap("Assign to me")
        val case = server.state.cases.first()
        waitFor { case.assignedMentorId == 3L }
        activity.type(activity.getString(R.string.et_send_message_hint), "We found your bag")
        activity.tap("Send")
        // Send shows a dialog, and its button is clicked before the reply is expected on the
        // server as a non-note message.
        shownDialog().findViewById<View>(R.id.tv_dalog_network_unavailable_btn).performClick()
        waitFor { case.messages.any { it.message == "We found your bag" && !it.note } }
        // A new student session reads case 1 through the API, so the reply is checked from the
        // student's side as the last reply.
        val student = server.state.newSession(server.state.users.first { it.username == "student" })
        val seen = MelrazoApiService.create().getCaseData(student.token, student.clientId, "1").execute().body()!!
        assertEquals("We found your bag", seen.replies!!.last().message)
    }

    @Test
    fun caseIsReassignedWithANote() {
        server.state.cases.first().assignedMentorId = 3
        val activity = home()
        activity.openCase()
        activity.tap("Assigned mentor")
        activity.shows<AssignMentorFragment>()
        activity.tap("Select mentor")
        activity.tap("Harper Head")
        activity.type("Note", "Harper knows the family")
        activity.tap("Done")
        val case = server.state.cases.first()
        waitFor { case.assignedMentorId == 4L }
        // The typed note is kept on the case as a note message beside the reassignment.
        assertTrue(case.messages.any { it.note && it.message == "Harper knows the family" })
    }

    @Test
    fun closedCaseIsReopened() {
        val case = server.state.cases.first().apply { assignedMentorId = 3; active = false; closingComment = "Bag returned" }
        val activity = home()
        // A closed case's row is found by its closing comment.
        activity.openCase("Bag returned")
        activity.tap("Re open")
        waitFor { case.active }
    }

    @Test
    fun headMentorRevealsWhoReportedTheCase() {
        val activity = home("head")
        activity.openCase()
        activity.tap("Escalate")
        assertTrue(dialogTexts().contains("Are you sure you want to reveal the identity?"))
        shownDialog().findViewById<View>(R.id.tv_pos_action).performClick()
        waitFor { texts(activity.window.decorView).contains("Sam Student") }
    }

    @Test
    fun otherMentorsAreRefusedTheIdentity() {
        server.state.cases.first().assignedMentorId = 3
        val activity = home()
        activity.openCase()
        activity.tap("Escalate")
        activity.shows<EscalateCaseFragment>()
        val session = server.state.sessions.last()
        // Called directly with the last session, the mentor's own, the reveal request must get
        // 403, and the name must stay off the screen.
        val reveal = MelrazoApiService.create().getRevealIdentitiy(session.token, session.clientId, 1L).execute()
        assertEquals(403, reveal.code())
        assertFalse(texts(activity.window.decorView).contains("Sam Student"))
    }

    @Test
    fun anUnsentReplyComesBackAsADraft() {
        server.state.cases.first().assignedMentorId = 3
        val activity = home()
        activity.openCase()
        activity.type(activity.getString(R.string.et_send_message_hint), "Will call your parents")
        activity.tap("Close")
        activity.openCase()
        waitFor { texts(activity.window.decorView).contains("Will call your parents") }
    }

    @Test
    fun aDraftOfACaseOpenedOfflineIsKeptWhenTheAppIsLeft() {
        val case = server.state.cases.first().apply { assignedMentorId = 3 }
        // A draft for the case is stored before launch, as if it had been left by an earlier
        // session.
        StorageUtils.storeDraftMessage(DraftMessage(case.id, "Will call your parents", null))
        val app = Robolectric.buildActivity(DashBoardActivity::class.java, signIn("mentor")).setup()
        val activity = app.get()
        waitFor { activity.showing("Someone took my bag at lunch and hid it.").firstOrNull() }
        // Having no active network makes the device look offline before the case is opened.
        shadowOf(activity.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        activity.tap("Someone took my bag at lunch and hid it.")
        activity.shows<MentorCaseFragment>()
        val drafts = { Realm.getDefaultInstance().where(DraftMessage::class.java).equalTo("caseId", case.id).findFirst() }
        // Opening the case is expected to take the stored draft out of Realm. Pausing the activity
        // must then write the text back, so leaving the app offline does not lose it.
        waitFor { drafts() == null }
        app.pause()
        waitFor { drafts()?.message == "Will call your parents" }
    }

    @Test
    fun aNoteWrittenOfflineGoesOutAsANoteWhenTheHubNextStartsOnline() {
        val case = server.state.cases.first().apply { assignedMentorId = 3 }
        val activity = home()
        activity.openCase()
        activity.tap("Message type")
        // Message type opens a list dialog, and picking item 1 switches the reply box to the note
        // box that is typed into below.
        shadowOf(waitFor { ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing } }).clickOnItem(1)
        val connectivity = shadowOf(activity.getSystemService(ConnectivityManager::class.java))
        // The current network is kept so it can be restored after the offline send.
        val network = activity.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)
        activity.type(activity.getString(R.string.et_note_hint), "Mum called back, all fine")
        activity.tap("Send")
        // The offline send must show the resend dialog and leave the note as a Realm draft flagged
        // for sending.
        waitFor { dialogTexts().contains(activity.getString(R.string.dialog_message_resend)) }
        connectivity.setActiveNetworkInfo(network)
        // A new home with the network back must send the pending note as a note and clear the
        // flagged draft.
        home()
        waitFor { case.messages.any { it.note && it.message == "Mum called back, all fine" } }
        waitFor { Realm.getDefaultInstance().where(DraftMessage::class.java).equalTo("attemptToSend", true).findFirst() == null }
    }
}
