package com.melrazo.benjohnson.tootootandroid.view

import android.text.Editable

/**
 * Capitalises the first letter of every word of a case title, in place.
 */
object TitleCaser {
    fun capitalize(text: Editable) {
        for (i in 0 until text.length) {
            val c = text[i]
            if (c.isLowerCase() && (i == 0 || text[i - 1].isWhitespace())) {
                text.replace(i, i + 1, c.uppercaseChar().toString())
            }
        }
    }
}
