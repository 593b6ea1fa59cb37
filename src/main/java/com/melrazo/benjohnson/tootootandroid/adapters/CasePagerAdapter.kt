/*
 * Pages through a list of fragments with a FragmentStatePagerAdapter, showing several pages side
 * by side. Each page takes 1/visiblePages of the pager width, and setFragments swaps the list and
 * makes the pager rebuild its pages.
 */
package com.melrazo.benjohnson.tootootandroid.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.melrazo.benjohnson.tootootandroid.fragment.mentorDashboard.mentorCaseList.MentorCaseListFragment

class CasePagerAdapter(
    fragmentList:List<Fragment>,
    fragmentManager: FragmentManager,
    private val visiblePages:Int
    ) :
        FragmentStatePagerAdapter(fragmentManager){

    private var fragments:List<Fragment> = fragmentList
    fun setFragments(fragments:List<Fragment>){
        this.fragments = fragments
        this.notifyDataSetChanged()
    }

    companion object{
        /**
         * Indices of the first three pages in the fragment list.
         */
        val firstPage = 0
        val secondPage = 1
        val thirdPage = 2
        private const val KEY_PAGE_NAME = "pageName"
        private const val KEY_PAGE_DATA = "pageData"
        private const val KEY_PAGE_TITLE = "pageTitle"
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    /**
     * Reporting every page as gone makes the pager recreate all pages after setFragments instead
     * of keeping fragments by position.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    /**
     * With visiblePages 3, each page is a third of the pager width.
     */
    override fun getPageWidth(position: Int): Float {
        return  (1f / visiblePages.toFloat())
    }

    /**
     * Every fragment in the list must be a MentorCaseListFragment, or this cast throws
     * ClassCastException.
     */
    override fun getPageTitle(position: Int):String?{
        return (fragments[position] as MentorCaseListFragment).title
    }

}
