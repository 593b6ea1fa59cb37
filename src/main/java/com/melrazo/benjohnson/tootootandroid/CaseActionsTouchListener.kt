/*
 * Lets the touched view be dragged up and down, and drives an overlay that follows the panel's
 * position. On the first touch it records the resting position (startY) and the gap between the
 * finger and the view. While the finger moves, the view follows it, limited to the band between
 * startY and startY minus the panel height plus the tab height. On release it springs back to
 * startY or moves up to that upper limit. ACTION_DOWN must come before any move, because only DOWN
 * sets dragOffset.
 */
package com.melrazo.benjohnson.tootootandroid

import android.view.MotionEvent
import android.view.View
import com.melrazo.benjohnson.tootootandroid.databinding.BaseMentorCaseBinding
import com.melrazo.benjohnson.tootootandroid.utils.AppUtils

class CaseActionsTouchListener(val binding: BaseMentorCaseBinding) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {

                // startY is taken only once, so later touches always use the first resting
                // position. The offset keeps the finger on the same spot of the view. Example:
                // with view.y 800 and rawY 850, the offset is -50, so a finger at 700 puts the
                // view at 650.
                if (startY == null) startY = binding.viewCaseActions.y
                dragOffset = view.y - event.rawY

                AppUtils.hideKeyboard(view)
            }

            MotionEvent.ACTION_MOVE -> {
                if (startY == null) startY = binding.viewCaseActions.y
                // Example: with startY 800, panel height 600 and tab height 100, the view moves
                // only while its new y lies strictly between 300 and 800.
                if (event.rawY + dragOffset!! < startY!!) {
                    if (event.rawY + dragOffset!! > startY!! - binding.viewCaseActions.height + binding.viewTab.height) {
                        view.animate()
                                .y(event.rawY + dragOffset!!)
                                .setDuration(0)
                                .start()

                        binding.viewOverlay.alpha = 1 - ((view.height - view.y) / 2) / 1000
                    }
                }
            }

            MotionEvent.ACTION_UP -> {

                // A release less than half the panel height above startY springs back. Example:
                // with startY 800 and height 600 the threshold is 500, so releasing at 550 returns
                // the view to 800.
                if (binding.viewCaseActions.y >= startY!! - binding.viewCaseActions.height / 2.0f) {
                    view.animate()
                            .y(startY!!)
                            .setDuration(100)
                            .start()

                    binding.viewOverlay.alpha = 1f
                    binding.viewOverlay.isClickable = true

                    // Tapping the overlay sends the view to the upper limit and hides the overlay,
                    // as the else branch does, but leaves the tutorial visible.
                    binding.viewOverlay.setOnClickListener() {

                        view.animate()
                                .y(startY!! - binding.viewCaseActions.height + binding.viewTab.height)
                                .setDuration(100)
                                .start()

                        binding.viewOverlay.alpha = 0f
                        binding.viewOverlay.isClickable = false
                    }

                } else {
                    view.animate()
                            .y(startY!! - binding.viewCaseActions.height + binding.viewTab.height)
                            .setDuration(100)
                            .start()

                    binding.llCaseActionsTutorial.visibility = View.GONE

                    binding.viewOverlay.alpha = 0f
                    binding.viewOverlay.isClickable = false
                }
            }
        }

        // Every event is consumed, so this view keeps receiving the MOVE and UP events of the
        // gesture.
        return true
    }

    /**
     * This is null until the first DOWN or MOVE. Only this listener can set it.
     */
    var startY: Float? = null
        private set

    private var dragOffset: Float? = null

}
