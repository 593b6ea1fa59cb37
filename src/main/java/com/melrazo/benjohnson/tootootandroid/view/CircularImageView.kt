package com.melrazo.benjohnson.tootootandroid.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The image button of the message composers, which shows the attachment picked.
 */
class CircularImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs)
