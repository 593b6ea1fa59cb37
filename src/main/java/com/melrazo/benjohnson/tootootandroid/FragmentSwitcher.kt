package com.melrazo.benjohnson.tootootandroid

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Shows fragments in one container: addFragment stacks one on the back stack with its animations,
 * replaceFragment swaps the container's content without a back-stack entry.
 */
class FragmentSwitcher(private val containerId: Int, private val fragmentManager: FragmentManager) {

    fun addFragment(fragment: Fragment, enter: Int, exit: Int, popEnter: Int, popExit: Int) {
        fragmentManager.beginTransaction()
            .setCustomAnimations(enter, exit, popEnter, popExit)
            .add(containerId, fragment)
            .addToBackStack(null)
            .commit()
    }

    fun replaceFragment(fragment: Fragment) {
        fragmentManager.beginTransaction().replace(containerId, fragment).commit()
    }
}
