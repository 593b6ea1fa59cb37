package com.melrazo.benjohnson.tootootandroid.fragment.createIncident.incidentDetails

import androidx.fragment.app.FragmentManager

internal class BackStackListener(private val fragmentManager: FragmentManager, private val fragment: IncidentDetailsFragment) :  FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChanged() {
        // Once this fragment is on top again, drop the pending selection observers and refresh the form
        if (fragmentManager.fragments[fragmentManager.fragments.lastIndex].view == fragment.view) {
            fragment.userObserver?.let {  fragment.chooseUsersViewModel.selectedUser.removeObserver(it) }
            fragment.userListObserver?.let { fragment.chooseUsersViewModel.selectedUserList.removeObserver(it) }
            // invalidateAll plus notifyChange rebinds every field changed while the selection
            // screen was on top.
            fragment.binding.invalidateAll()
            fragment.binding.notifyChange()
        }
    }

}
