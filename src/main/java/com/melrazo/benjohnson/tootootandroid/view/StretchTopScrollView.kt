package com.melrazo.benjohnson.tootootandroid.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/**
 * The scrolling body of the mentor's home, under its collapsing banner.
 */
class StretchTopScrollView(context: Context, attrs: AttributeSet?) : NestedScrollView(context, attrs)
