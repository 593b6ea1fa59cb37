package com.melrazo.benjohnson.tootootandroid.view

import android.view.View

/**
 * Hides the overlay, posted to run once its close animation ends.
 */
internal class HideViewRunnable(private val overlay: CaseGestureOverlayView) : Runnable {

    override fun run() {
        overlay.visibility = View.GONE
    }
}
