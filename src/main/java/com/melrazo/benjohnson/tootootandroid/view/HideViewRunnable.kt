package com.melrazo.benjohnson.tootootandroid.view

import android.view.View

/**
 * Runnable to hide view after animation ends
 * Hides the overlay, posted to run once its close animation ends.
 */
internal class HideViewRunnable(private val view: View) : Runnable {
    /**
     * GONE rather than INVISIBLE, so the hidden view takes no layout space and gets no clicks.
     */
    override fun run() {
        view.visibility = View.GONE
    }

}
