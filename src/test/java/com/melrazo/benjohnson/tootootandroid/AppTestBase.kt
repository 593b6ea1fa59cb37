package com.melrazo.benjohnson.tootootandroid

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import apiserver.ApiServer
import com.melrazo.benjohnson.tootootandroid.activity.DashBoardActivity
import com.melrazo.benjohnson.tootootandroid.api.MelrazoApiService
import com.melrazo.benjohnson.tootootandroid.shadows.ShadowFirebaseAnalytics
import com.melrazo.benjohnson.tootootandroid.shadows.ShadowFirebaseInstanceId
import com.melrazo.benjohnson.tootootandroid.utils.StorageUtils
import io.intercom.android.sdk.Intercom
import io.realm.Realm
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * Starts the API replacement on a free loopback port for each test and points the app at it.
 */
abstract class AppTestBase {
    lateinit var server: ApiServer

    @Before
    fun startServer() {
        answerOnTheMainThread()
        startContentProviders()
        // The stand-in database lives as long as the JVM; each test starts with it empty, as a new install.
        Realm.getDefaultInstance().deleteAll()
        server = ApiServer().start()
        System.setProperty("melrazo.api.url", server.baseUrl)
    }

    @After
    fun stopServer() {
        // Calls still on their way are answered within this test, not into the next one.
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(30)
        }
        server.stop()
        System.clearProperty("melrazo.api.url")
        // The next test is a new process on a device: its app starts the support messenger again, no
        // case screen of this one waits for pushes, and no token or event of this one is left.
        for (holder in listOf(Intercom::class.java, Class.forName("io.intercom.android.sdk.Injector"))) {
            holder.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        }
        MyFirebaseMessagingService.callback = null
        ShadowFirebaseInstanceId.token = null
        ShadowFirebaseAnalytics.events.clear()
    }

    /**
     * Part of the device Robolectric stands in for: on Android, Retrofit hands its answers to the main
     * thread, which it decides from the VM's name when it is first loaded.
     */
    private fun answerOnTheMainThread() {
        val name = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        try {
            Class.forName("retrofit2.Platform")
        } finally {
            System.setProperty("java.vm.name", name)
        }
    }

    /** Part of the device Robolectric stands in for: the manifest's content providers start with the app. */
    private fun startContentProviders() {
        val app = RuntimeEnvironment.getApplication()
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.forEach {
            app.contentResolver.acquireContentProviderClient(it.authority)?.close()
        }
    }

    /** Runs the main looper until [done] holds, while the app's calls go to the server. */
    fun <T> waitFor(done: () -> T?): T {
        val until = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            done()?.takeIf { it != false }?.let { return it }
            check(System.currentTimeMillis() < until) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** Every text shown in the view tree, in order. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The dialog on screen, once one is. */
    fun shownDialog(): Dialog = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }

    fun dialogTexts(): List<String> = texts(shownDialog().window!!.decorView)

    /** The shown views under [view] that match [test]. */
    fun find(view: View, test: (View) -> Boolean): List<View> {
        if (!view.isShown) return emptyList()
        val here = if (test(view)) listOf(view) else emptyList()
        return here + if (view is ViewGroup) (0 until view.childCount).flatMap { find(view.getChildAt(it), test) } else emptyList()
    }

    /**
     * Taps what shows or is described by [text] (or its nearest clickable parent) once it is on screen with a size,
     * as a finger would.
     */
    fun Activity.tap(text: String) {
        val view = waitFor {
            find(window.decorView) {
                it.width > 0 && it.height > 0 &&
                    ((it is TextView && it.text.toString() == text) || it.contentDescription == text)
            }
                .mapNotNull { match -> generateSequence(match) { it.parent as? View }.firstOrNull { it.isClickable } }
                .lastOrNull()
        }
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Touches what shows [text] with a finger, once it is on screen: unlike [tap], the touch reaches it only if
     * nothing in front of it, or around it, takes the touch first.
     */
    fun Activity.touch(text: String) {
        val spot = Rect()
        waitFor { find(window.decorView) { it is TextView && it.text.toString() == text }.lastOrNull { it.getGlobalVisibleRect(spot) } }
        touch(spot)
    }

    /** A finger down and up on the middle of [spot], in the window's coordinates. */
    fun Activity.touch(spot: Rect) {
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, spot.exactCenterX(), spot.exactCenterY(), 0))
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Lets half a second pass on the main looper, as a user does between two steps. */
    fun pause() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /** Types [text] into the field whose hint is [hint], replacing what it held. */
    fun Activity.type(hint: String, text: String) {
        val field = waitFor { find(window.decorView) { it is EditText && it.hint?.toString() == hint }.lastOrNull() } as EditText
        // Key by key, as a user types: the app reacts to each change of the text.
        field.setText("")
        for (end in 1..text.length) field.setText(text.substring(0, end))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Logs [username] in as the setup does and returns the intent to the hub with the user's details,
     * as the PIN screen hands them on.
     */
    fun signIn(username: String): Intent {
        val app = RuntimeEnvironment.getApplication()
        val session = server.state.newSession(server.state.users.first { it.username == username })
        StorageUtils.putSecurePref(session.clientId, "clientId", app)
        MelrazoApplication.sessionHelper.setAuthToken(session.token)
        val details = MelrazoApiService.create().getDetails(session.token, session.clientId).execute().body()
        MelrazoApplication.sessionHelper.setCheckDetails(details)
        return Intent(app, DashBoardActivity::class.java).putExtra("detials", details)
    }

    /** Signs [username] in as [signIn] does, with the PIN 2580 set up as the app's setup leaves it. */
    fun signInWithPin(username: String): Intent {
        val hub = signIn(username)
        MelrazoApplication.sessionHelper.saveCredentials("2580", MelrazoApplication.sessionHelper.getAuthToken()!!)
        return hub
    }

    /** [username] with the PIN 2580 set up, in a later run of the app: the token is kept only under the PIN. */
    fun storedSession(username: String = "student"): String {
        signInWithPin(username)
        val token = MelrazoApplication.sessionHelper.getAuthToken()!!
        MelrazoApplication.sessionHelper.setAuthToken(null)
        return token
    }

    /** Taps the digits of [pin] on the keypad shown. */
    fun Activity.enterPin(pin: String) = pin.forEach { tap(it.toString()) }

    /** Picks a picture from the gallery through the app's picker. */
    fun Activity.pickPicture(description: String) {
        tap(description)
        waitFor { ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing } }
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        val pick = waitFor { shadowOf(this).nextStartedActivityForResult }
        // The gallery offers the user's own pictures.
        check(pick.intent.data == MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        val file = File.createTempFile("picture", ".png")
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, file.outputStream())
        shadowOf(this).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    /** The next of the app's own screens that [activity] starts; prompts of other apps are passed over. */
    fun startedScreen(activity: Activity): Intent? =
        generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component != null }

    /** The newest fragment of the class [T], once there is one. */
    inline fun <reified T : Fragment> FragmentActivity.shows(): T =
        waitFor { supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull() }
}
