/*
 * Hosts the change-password form. It inflates a data-bound layout, attaches a
 * ChangePasswordViewModel and registers itself as that view model's LoadingListener. Through that
 * listener the view model can slide the Done button in or out, show failure or no-network dialogs,
 * and close the screen. The binding must exist before the view model is initialised and observed,
 * because every callback reaches the UI through the binding.
 */
package com.melrazo.benjohnson.tootootandroid.changepassword

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.melrazo.benjohnson.tootootandroid.BaseFragment
import com.melrazo.benjohnson.tootootandroid.databinding.TitleTextBinding
import com.melrazo.benjohnson.tootootandroid.utils.AppUtils
import com.melrazo.benjohnson.tootootandroid.utils.DialogUtils
import com.melrazo.educationtwo.R

class ChangePasswordFragment : BaseFragment(), LoadingListener {
    /**
     * The keyboard is hidden first in both branches. After a successful change, popping the back
     * stack happens only through the cancel listener given to the dialog; otherwise the screen is
     * popped at once.
     */
    override fun closePasswordScreen(passwordChanged: Boolean) {
        AppUtils.hideKeyboard(binding.root)
        if (passwordChanged) {
            val message = getString(R.string.dialog_password_updated)
            val title = getString(R.string.dialog_title_upload_complete)
            DialogUtils.showPositiveDialog(message, title, context, DialogInterface.OnCancelListener {
                fragmentManager?.popBackStack()
            })
        } else {
            fragmentManager?.popBackStack()
        }
    }

    /**
     * Starts true, so the first hide call slides the button down and the first show call before
     * any hide does nothing.
     */
    private var doneVisible = true

    /**
     * The doneVisible guard stops repeated calls from adding up offsets. With a height of 120 px,
     * a hide moves the button down by 120 and the next show moves it up by 120, back to its start.
     * A hidden button keeps its VISIBLE state and is only moved out of place.
     */
    override fun showDoneButton(show: Boolean) {
        if (show && !doneVisible) {
            binding.tvDone.visibility = View.VISIBLE
            binding.tvDone.animate().translationYBy(-binding.tvDone.height.toFloat()).duration =
                150
            doneVisible = true
        } else if (!show && doneVisible) {
            binding.tvDone.animate().translationYBy(binding.tvDone.height.toFloat()).duration = 150
            doneVisible = false
        }
    }

    override fun showChangeFailed() {
        DialogUtils.showNegativeDialog(binding.root.context,getString(R.string.chage_password_failed),null)
    }

    override fun showNetworkUnavailable() {
        DialogUtils.showNetworkUnavailableDialog(binding.root.context,null )
       // dialog if no network connection
    }


    private lateinit var viewModel: ChangePasswordViewModel
    private lateinit var binding: TitleTextBinding

    /**
     * Each change to either field re-runs the readiness check, so Done follows what is typed. This
     * must run after viewModel.init, since the check calls back through the listener.
     */
    private fun observeLiveData() {
        viewModel.password.observe(this, Observer { viewModel.checkDoneReady() })
        viewModel.confirm.observe(this, Observer { viewModel.checkDoneReady() })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_change_password, container, false)
        // The layout's LiveData fields show their changes only with an owner.
        binding.lifecycleOwner = this
        // init runs before the binding gets the view model, so that callbacks triggered by the
        // bound fields already have a listener.
        viewModel = ViewModelProviders.of(this).get(ChangePasswordViewModel::class.java)
        viewModel.init(this, binding.root.context)
        binding.viewModel = viewModel
        observeLiveData()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
