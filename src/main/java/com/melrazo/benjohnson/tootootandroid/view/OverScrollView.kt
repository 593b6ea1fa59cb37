/*
 * A CoordinatorLayout behavior built on the app-bar scrolling behavior: layout is delegated to the
 * parent class, after which the ImageView with id iv_custom_banner is looked up from the parent
 * and cached, and nested scrolls are accepted only on the vertical axis.
 */
package com.melrazo.benjohnson.tootootandroid.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.melrazo.educationtwo.R

class OverScrollView : AppBarLayout.ScrollingViewBehavior {

    private var bannerView: ImageView? = null


    constructor() : super()

    constructor(context : Context?, attributeSet: AttributeSet?) : super(context, attributeSet)

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return super.layoutDependsOn(parent, child, dependency)
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: View, layoutDirection: Int): Boolean {
        val result = super.onLayoutChild(parent, child, layoutDirection)
        // The lookup repeats on each layout until it finds a view.
        if(bannerView == null) {
            bannerView = parent.findViewById(R.id.iv_custom_banner)
        }
        return result
    }


    override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout, child: View, directTargetChild: View, target: View, axes: Int, type: Int)
            : Boolean {
        // An equality test, so a request carrying both axis flags is declined.
        return axes == View.SCROLL_AXIS_VERTICAL
    }


}
