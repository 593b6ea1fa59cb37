package com.melrazo.benjohnson.tootootandroid.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.melrazo.benjohnson.tootootandroid.api.MentorCase
import com.melrazo.benjohnson.tootootandroid.databinding.MentorGestureOverlayBinding
import com.melrazo.educationtwo.R

/**
 * Overlay shown over a mentor case item, offering to re-assign the case or change its title.
 *
 * The `card` view is faded out while the overlay is shown and restored when the overlay is dismissed.
 */
class MentorGestureOverlayView(
    context: Context?,
    yOffset: Float,
    mc: MentorCase,
    card: View,
    mode: Int,
    reAssignCaseListener: View.OnClickListener,
    changeTitleListener: View.OnClickListener
) : RelativeLayout(context) {

    /**
     * Runs during construction, so the overlay is inflated, animating and has its click handlers
     * as soon as it is created.
     */
    init {
        bindOverlay(mc, reAssignCaseListener, changeTitleListener, yOffset, card, mode)
    }

    /** Inflates the overlay for [mc] and runs its show animation. */
    fun bindOverlay(
        mc: MentorCase,
        reAssignCaseListener: View.OnClickListener,
        changeTitleListener: View.OnClickListener,
        /** Y position the overlay's group is placed relative to. */
        yOffset: Float,
        card: View,
        mode: Int
    ) {
        val binding = MentorGestureOverlayBinding.inflate(LayoutInflater.from(context), this, true).also {
            it.mentorCase = mc

            // Only one row is made visible, chosen by mode; a mode outside 0 to 2 leaves every row
            // as inflated.
            when (mode) {
                0 -> it.llCaseItem?.llPriority?.visibility = View.VISIBLE
                1 -> it.llCaseItem?.llUnassigned?.visibility = View.VISIBLE
                2 -> it.llCaseItem?.llAssigned?.visibility = View.VISIBLE
            }
            // The read icon and selected state are set only when the case is not awaiting a reply.
            // Mode 1 uses the right icon and the unassigned strip, mode 2 the left icon and the assigned strip, and mode 0
            // sets neither.
            if (mode == 1) {
                if (!mc.awaitingReply) {
                    it.llCaseItem?.rightIcon?.setImageDrawable(ContextCompat.getDrawable(it.root.context, R.drawable.img_read))
                    it.llCaseItem?.viewUnassignedLeft?.isSelected = true
                }
            } else if (mode == 2) {
                if (!mc.awaitingReply) {
                    it.llCaseItem?.leftIcon?.setImageDrawable(ContextCompat.getDrawable(it.root.context, R.drawable.img_read))
                    it.llCaseItem?.viewAssignedLeft?.isSelected = true
                }
            }
        }

        // Place the group relative to the tapped item, then animate it into place
        binding.llGroup.y = yOffset - 180
        binding.viewBg.animate().alpha(1f).duration = 300
        binding.llGroup.animate().alpha(1f).duration = 0
        binding.llGroup.animate().duration = 300
        // The show animation ends at a fixed y of 800 whatever yOffset is. Dismissing moves the
        // group back to yOffset minus the item's height.
        binding.llGroup.animate().y(800f)
        // The card fades in 100 ms, faster than the 300 ms background fade, so it is hidden while
        // the overlay copy appears.
        card.animate().alpha(0f).duration = 100

        binding.root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                binding.viewBg.animate().alpha(0f).duration = 300

                binding.llGroup.animate().duration = 300
                // The !! requires llCaseItem to exist in the inflated layout, or dismissing
                // throws.
                binding.llGroup.animate().y(yOffset - binding.llCaseItem!!.root.height)
                binding.tvReAssign.animate().duration = 200
                binding.tvReAssign.animate().alpha(0f)

                binding.tvChangeTitle.animate().duration = 200
                binding.tvChangeTitle.animate().alpha(0f)

                // 300 ms matches the longest dismiss animation, so the overlay is hidden only
                // after the animations finish.
                postDelayed(HideViewRunnable(this@MentorGestureOverlayView), 300)

                // Restore the card shortly before the overlay is hidden
                postDelayed(object : Runnable {
                    override fun run() {
                        // 285 ms against the 300 ms hide leaves a 15 ms margin, so the card is at
                        // full alpha before the overlay goes.
                        card.alpha = 1f
                    }
                }, 285)
            }
        })

        binding.tvReAssign.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Hides the overlay at once with no dismiss animation and leaves the card's alpha
                // at 0. The listener receives this overlay as its view.
                visibility = View.GONE
                reAssignCaseListener.onClick(this@MentorGestureOverlayView)
            }
        })

        binding.tvChangeTitle.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                visibility = View.GONE
                changeTitleListener.onClick(this@MentorGestureOverlayView)
            }
        })
    }
}
