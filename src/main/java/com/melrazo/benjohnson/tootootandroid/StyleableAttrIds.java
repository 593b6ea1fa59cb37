package com.melrazo.benjohnson.tootootandroid;

import com.melrazo.educationtwo.R;

/**
 * The attributes that the app's text views read: index 0 is the font weight.
 */
public final class StyleableAttrIds {
    public static final int[] textViewAttrs = { R.attr.typeface_weight };
}
