/*
 * Shows the user's details and notification settings, with UserDetailsViewModel bound to the
 * layout through data binding. onCreateView gives the view model this fragment as its view, starts
 * observing the settings list, then starts the profile fetch. The view model calls back into this
 * fragment to confirm logout, close the screen or show errors.
 */
package com.melrazo.benjohnson.tootootandroid.fragment.userdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.melrazo.benjohnson.tootootandroid.BaseFragment
import com.melrazo.benjohnson.tootootandroid.activity.DashBoardActivity
import com.melrazo.benjohnson.tootootandroid.adapters.NotificationsAdapter
import com.melrazo.benjohnson.tootootandroid.databinding.UserDetailsBinding
import com.melrazo.benjohnson.tootootandroid.utils.AppUtils
import com.melrazo.educationtwo.R

class UserDetailsFragment : BaseFragment(), UserDetailsView {


    private lateinit var viewModel: UserDetailsViewModel
    private var adapter: NotificationsAdapter? = null
    private lateinit var binding: UserDetailsBinding
    private fun observeNotificationSettings() {
        // Each new list builds a fresh adapter and layout manager; the emitted list must be
        // non-null.
        viewModel.notificationSettingsList.observe( this, Observer {
            adapter = NotificationsAdapter(it!!, viewModel)
            binding.rvNotificationSettings.adapter = adapter
            binding.rvNotificationSettings.layoutManager = LinearLayoutManager(context)
            binding.invalidateAll()
        })
    }

    override fun confirmLogout() {
        val snackbar = Snackbar.make(view!!, R.string.snackbar_logout, Snackbar.LENGTH_SHORT)
        // Replaces the short length with 5000 ms.
        snackbar.duration = 5000
        // Requires the host activity to be a DashBoardActivity.
        snackbar.setAction(R.string.logout) { (activity as DashBoardActivity).logoutToSplash() }
        snackbar.show()
    }

    override fun closeFragment() {
        // Hides the keyboard, then pops this fragment off the back stack.
        AppUtils.hideKeyboard(view!!)
        fragmentManager!!.popBackStack()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_details, container, false)
        // The view model is scoped to this fragment. Its view must be set before getUserDetails
        // runs, because that call can call showNetworkError at once.
        viewModel = ViewModelProviders.of(this).get(UserDetailsViewModel::class.java)
        viewModel.view = this
        binding.viewModel = viewModel
        observeNotificationSettings()
        // Passes the application context, which the view model keeps in a field.
        viewModel.getUserDetails(context!!.applicationContext)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
