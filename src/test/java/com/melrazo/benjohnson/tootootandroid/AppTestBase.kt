package com.melrazo.benjohnson.tootootandroid

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import apiserver.ApiServer
import org.junit.After
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Starts the API replacement on a free loopback port for each test and points the app at it.
 */
abstract class AppTestBase {
    lateinit var server: ApiServer

    @Before
    fun startServer() {
        server = ApiServer().start()
        System.setProperty("melrazo.api.url", server.baseUrl)
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty("melrazo.api.url")
    }

    /** Runs the main looper until [done] holds, while the app's calls go to the server. */
    fun <T> waitFor(done: () -> T?): T {
        val until = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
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
}
