/*
 * Drives the new-password screen: it inflates the layout, gets a ChangePasswordViewModel and
 * registers itself as that model's LoadingListener. Each change to the password or confirm
 * LiveData makes the model re-check readiness, which calls showDoneButton to slide the title view.
 * Success ends in closePasswordScreen, which moves the host activity on to PIN setup, while a
 * failure or no network shows a dialog.
 */
package com.melrazo.benjohnson.tootootandroid.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.melrazo.benjohnson.tootootandroid.BaseFragment
import com.melrazo.benjohnson.tootootandroid.activity.appSetup.AppSetupActivity
import com.melrazo.benjohnson.tootootandroid.databinding.SettingsTitleBinding
import com.melrazo.benjohnson.tootootandroid.changepassword.LoadingListener
import com.melrazo.benjohnson.tootootandroid.utils.AppUtils
import com.melrazo.benjohnson.tootootandroid.utils.DialogUtils
import com.melrazo.educationtwo.R

class ChangePasswordFragment : BaseFragment(), LoadingListener {
    private lateinit var viewModel: ChangePasswordViewModel
    private lateinit var binding: SettingsTitleBinding
    /**
     * Starts true to match the laid-out title, so the first slide can only be a hide.
     */
    private var doneVisible = true

    private fun observeInputs() {
        viewModel.password.observe(this, Observer { viewModel.checkDoneReady() })
        viewModel.confirm.observe(this, Observer { viewModel.checkDoneReady() })
    }

    /**
     * The passwordChanged flag is not read, so either outcome goes to PIN setup, and the host must
     * be an AppSetupActivity for the cast to succeed.
     */
    override fun closePasswordScreen(passwordChanged: Boolean) {
        AppUtils.hideKeyboard(view!!)
        (activity as AppSetupActivity).openPinCode()

    }

    override fun showDoneButton(show: Boolean) {

        // The flag keeps slides paired: for a title 150px high, a hide moves it +150 and a show
        // moves it -150, and repeating the current state does nothing, so offsets never pile up.
        if (show && !doneVisible) {
            binding.titleView.visibility = View.VISIBLE
            binding.titleView.animate().translationYBy(-binding.titleView.height.toFloat()).duration = 150
            doneVisible = true
        } else if (!show && doneVisible) {
            binding.titleView.animate().translationYBy(binding.titleView.height.toFloat()).duration = 150
            doneVisible = false
        }
    }

    override fun showChangeFailed() {
        DialogUtils.showNegativeDialog(context!!, getString(R.string.chage_password_failed), null)
    }

    override fun showNetworkUnavailable() {
        DialogUtils.showNetworkUnavailableDialog(context!!, null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_password, container, false)
        viewModel = ViewModelProviders.of(this).get(ChangePasswordViewModel::class.java)
        // init has to run before observeInputs, because readiness checks call back through the
        // listener that init sets.
        viewModel.init(this, context)
        binding.viewModel = viewModel
        observeInputs()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
