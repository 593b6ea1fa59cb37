/*
 * An edit text that watches its own text: after each change it passes the content to
 * TitleCaser.capitalize and then marks any characters past the 39th in red.
 */
package com.melrazo.benjohnson.tootootandroid.view

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.Spannable
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet

class CaseTitleEditText(context: Context, attributeSet: AttributeSet?) : MelrazoEditText(context, attributeSet), TextWatcher {

    override fun afterTextChanged(s: Editable) {
        // The same Editable is then checked for length; for a 45-character title the red span
        // covers indices 39 to 44.
        TitleCaser.capitalize(s)
        // colour everything past the 39th character red
        if (s.length > 39) s.setSpan(ForegroundColorSpan(Color.RED), 39, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

    }

    override fun beforeTextChanged(s: CharSequence, p1: Int, p2: Int, p3: Int) {
    }

    override fun onTextChanged(s: CharSequence, p1: Int, p2: Int, p3: Int) {
    }

    init {
        // Registering itself means the three callbacks below run for every edit made in this view.
        addTextChangedListener(this)
    }
}
