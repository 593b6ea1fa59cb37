/*
 * Tints any view's background with one colour for all states. It sets the property directly on
 * Lollipop and later, and goes through ViewCompat on earlier versions.
 */
package com.melrazo.benjohnson.tootootandroid.utils

import android.content.res.ColorStateList
import android.os.Build
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.view.ViewCompat

fun View.setBackgroundTint(@ColorInt colorInt: Int) {
    val list = ColorStateList.valueOf(colorInt)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        backgroundTintList = list
    } else {
        ViewCompat.setBackgroundTintList(this, list)
    }
}
