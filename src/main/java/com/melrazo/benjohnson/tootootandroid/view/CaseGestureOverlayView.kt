/*
 * Shows a case as a floating card above the screen: bind inflates the overlay into this view,
 * fills it from the Case, slides the card group down from near the tapped card while fading that
 * card out, and wires two taps. A tap on the backdrop plays the reverse animation and then hides
 * the overlay through HideViewRunnable. A tap on the change-title area hides the overlay at once
 * and forwards the click to the listener.
 */
package com.melrazo.benjohnson.tootootandroid.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.melrazo.benjohnson.tootootandroid.api.Case
import com.melrazo.benjohnson.tootootandroid.databinding.GestureOverlayBinding

class CaseGestureOverlayView(mContext: Context?, startY: Float, case: Case, card: View, listener: View.OnClickListener) : RelativeLayout(mContext) {

    init {
        bind(case, listener, startY, card)
    }

    fun bind(case: Case, listener: View.OnClickListener, startY: Float, card: View) {
        val overlayBinding: GestureOverlayBinding
        val inflater = LayoutInflater.from(context)
        // With attachToRoot true, each call attaches a fresh copy of the layout to this view.
        overlayBinding = GestureOverlayBinding.inflate(inflater, this, true)
        overlayBinding.setCase(case)

        // Cases not awaiting a reply are drawn at 60% opacity.
        if (!case.awaitingReply) {
            val alpha = 0.6f
            overlayBinding.llCaseItem.alpha = alpha
        } else {
            val alpha = 1.0f
            overlayBinding.llCaseItem.alpha = alpha
        }
        overlayBinding.tvCaseBody.visibility = View.VISIBLE
        overlayBinding.ivHiddenText.visibility = View.GONE
        val caseText = case.title
        // A null or empty title falls back to the id, e.g. id 42 shows "Case Id - 42".
        val caseTitle = if (caseText != null && caseText.isNotEmpty()) caseText else "Case Id - " + case.id
        overlayBinding.tvCaseTitle.text = caseTitle
        // The group starts 180 px above startY and moves to y 800 over 300 ms.
        overlayBinding.llGroup.y = startY - 180
        overlayBinding.viewBg.animate().alpha(1.0f).duration = 300
        overlayBinding.llGroup.animate().alpha(1.0f).duration = 0
        overlayBinding.llGroup.animate().y(800f).duration = 300
        card.animate().alpha(0.0f).duration = 100


        overlayBinding.root.setOnClickListener {

            overlayBinding.viewBg.animate().alpha(0.0f).duration = 300
            overlayBinding.llGroup.animate().y(startY - overlayBinding.llCaseItem.height.toFloat()).duration = 300
            overlayBinding.changeTitleLayout.animate().alpha(0.0f).duration = 200

            postDelayed(HideViewRunnable(this@CaseGestureOverlayView), 300L)
            // The card reappears at 285 ms, 15 ms before HideViewRunnable hides the overlay as the
            // 300 ms slide back ends.
            postDelayed({ card.setAlpha(1.0f) }, 285L)
        }

        overlayBinding.changeTitleLayout.setOnClickListener {
            this@CaseGestureOverlayView.visibility = View.GONE
            listener.onClick(this@CaseGestureOverlayView)
        }
    }
}
