/*
 * Edit text whose keyboard action is Done and whose typeface comes from a weight attribute read
 * through StyleableAttrIds.textViewAttrs. The constructor loads one of four font assets to match
 * that weight.
 */
package com.melrazo.benjohnson.tootootandroid.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.Log
import androidx.appcompat.widget.AppCompatEditText
import com.melrazo.benjohnson.tootootandroid.StyleableAttrIds

open class MelrazoEditText : AppCompatEditText {

    constructor(context: Context, attrs: AttributeSet?) : super(context,attrs)    {
        imeOptions = android.view.inputmethod.EditorInfo.IME_ACTION_DONE
        loadFont(attrs)
    }


    fun loadFont(attrs: AttributeSet?) : Boolean {
        val styledAttributes = context.obtainStyledAttributes(attrs, StyleableAttrIds.textViewAttrs, 0, 0)

        var lPath : String
        var weight : String = ""
        var lTypeface : Typeface
        try {
            // The weight is the first attribute in textViewAttrs.
            weight = styledAttributes.getString(0) ?: ""
        } finally {
            // Recycling in finally returns the TypedArray even if reading the weight throws.
            styledAttributes.recycle()
        }
        // Weights match by substring, and later checks override earlier ones: a missing or unknown
        // weight gives Medium, "regular" gives Regular, and "light" beats all others, e.g.
        // "semibold light" loads Light.
        if(weight.contains("regular")) lPath = "font/Proxima-Nova-Regular.otf"
        else lPath = "font/Proxima-Nova-Medium.otf"

        lPath =  if (weight.contains("semibold")) "font/Proxima-Nova-SemiBold.otf" else lPath
        lPath =  if (weight.contains("light")) "font/Proxima-Nova-Light.otf" else lPath

        try {
            lTypeface = Typeface.createFromAsset(context.assets,lPath)
        }  catch (ex : Exception) {

            // If the asset is missing or unreadable, the default typeface stays in place and false
            // is returned.
            Log.d("Custom textview ", "Could not get typeface: " + ex.message)

            return false
        }

        typeface = lTypeface

        return true;

    }
}
