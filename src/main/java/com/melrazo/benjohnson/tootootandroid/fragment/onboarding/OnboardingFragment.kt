/*
 * Shows three text pages in a ViewPager over an onboarding view and keeps the done button's label
 * in step with the page. The onboarding view listens to the pager's page changes and is given this
 * fragment as its TabListener, whose onTabSelected swaps the label. The pages are plain centred
 * white TextViews built from the string ids in pages.
 */
package com.melrazo.benjohnson.tootootandroid.fragment.onboarding

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import com.melrazo.benjohnson.tootootandroid.BaseFragment
import com.melrazo.benjohnson.tootootandroid.databinding.OnboardingBinding
import com.melrazo.benjohnson.tootootandroid.mvp.tab.TabListener
import com.melrazo.educationtwo.R

/**
 * The first screen of a new install: three pages that move OnBoardingView's drawing, and a button
 * that leads on to the choice of school.
 */
class OnboardingFragment : BaseFragment(), TabListener {
    private lateinit var binding: OnboardingBinding
    private val pages = intArrayOf(R.string.onboarding_page_1, R.string.onboarding_page_2, R.string.onboarding_page_3)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding, container, false)
        binding.viewModel = appSetupViewModel
        binding.onBoardingView.setPageChangesListener(this)
        binding.pager.addOnPageChangeListener(binding.onBoardingView)
        binding.pager.adapter = PagesAdapter()
        // Sets the label for the first page before any page change arrives. With three pages,
        // position 0 gives the skip label.
        onTabSelected(0)
        return binding.root
    }

    /** The button skips the pages until the last one, where it starts the setup. */
    override fun onTabSelected(position: Int) {
        // With three pages, only position 2 equals pages.size - 1 and shows the done text.
        binding.doneButton.setText(if (position == pages.size - 1) R.string.onboarding_done else R.string.onboarding_skip)
    }

    private inner class PagesAdapter : PagerAdapter() {
        override fun getCount() = pages.size

        /**
         * Each page view is its own key, returned by instantiateItem, so an identity comparison
         * matches them.
         */
        override fun isViewFromObject(view: View, item: Any) = view === item

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val page = TextView(container.context)
            page.setText(pages[position])
            page.gravity = Gravity.CENTER
            page.setTextColor(0xFFFFFFFF.toInt())
            container.addView(page)
            return page
        }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            container.removeView(item as View)
        }
    }
}
