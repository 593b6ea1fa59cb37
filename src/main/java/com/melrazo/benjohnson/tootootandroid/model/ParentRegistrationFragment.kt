/*
 * Shows the parent registration screen. It inflates the layout and gets a
 * ParentRegistrationViewModel. It passes itself to the view model as the RegistrationListener,
 * along with the tenant id, and binds the view model so the layout's inputs and buttons reach it.
 * The view model then calls back into closeRegistration, showNetworkUnavailable and showMessage.
 * When appSetupViewModel has no tenant, the fragment closes itself and setup is never called.
 */
package com.melrazo.benjohnson.tootootandroid.model

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.melrazo.benjohnson.tootootandroid.BaseFragment
import com.melrazo.benjohnson.tootootandroid.databinding.RegistrationBinding
import com.melrazo.benjohnson.tootootandroid.utils.DialogUtils
import com.melrazo.educationtwo.R

class ParentRegistrationFragment : BaseFragment(), RegistrationListener {

    private lateinit var binding: RegistrationBinding
    private lateinit var viewModel: ParentRegistrationViewModel

    /**
     * On success, popBackStack() runs only when the confirmation dialog is cancelled. On failure, which the
     * close button also uses, popBackStack() runs straight away.
     */
    override fun closeRegistration(registered: Boolean) {
        if (registered){
            val message = getString(R.string.school_creaated)
            val title = getString(R.string.positive_dialog_title)
            DialogUtils.showPositiveDialog(message,title,context, DialogInterface.OnCancelListener { fragmentManager!!.popBackStack() })
        }
        else {
            fragmentManager!!.popBackStack()
        }
    }

    override fun showNetworkUnavailable() {
        DialogUtils.showNetworkUnavailableDialog(binding.root.context,null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_parent_registration, container, false)
        // ViewModelProviders.of(this) scopes the view model to this fragment, so typed form values
        // live in the view model rather than the view.
        viewModel = ViewModelProviders.of(this).get(ParentRegistrationViewModel::class.java)

        if (appSetupViewModel.tenant == null){
            closeFragment()
        }
        else {
            // The application context is passed rather than the fragment's, and the tenant id is
            // turned into a Long here, which setup turns back into a String.
            viewModel.setup(this, context!!.applicationContext, appSetupViewModel.tenant!!.id!!.toLong())
        }


        // This runs in both branches, so the inflated layout is returned and bound even when
        // closeFragment has just been called.
        binding.viewModel = viewModel

        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}
