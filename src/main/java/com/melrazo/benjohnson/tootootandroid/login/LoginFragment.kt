/*
 * Collects a username and password and hands them to a fragment-scoped LoginViewModel. It reacts
 * to the view model's SurveyCallback results by opening the next setup screen in the hosting
 * AppSetupActivity or by showing a dialog. The view model is created in onCreateView with the
 * setup tenant and a null user type, so a successful login here stores the credentials directly
 * instead of fetching user details. The main action button is wired to onClick, which reads both
 * fields from the inflated layout.
 */
package com.melrazo.benjohnson.tootootandroid.login

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders

import com.melrazo.benjohnson.tootootandroid.BaseFragment
import com.melrazo.benjohnson.tootootandroid.activity.appSetup.AppSetupActivity
import com.melrazo.benjohnson.tootootandroid.databinding.CaseEditBinding
import com.melrazo.benjohnson.tootootandroid.utils.AppUtils
import com.melrazo.benjohnson.tootootandroid.utils.DialogUtils
import com.melrazo.educationtwo.R

class LoginFragment : BaseFragment(), SurveyCallback, View.OnClickListener {

    /**
     * The host must be an AppSetupActivity, otherwise the cast throws ClassCastException; the same
     * holds in onNewPasswordNeeded.
     */
    override fun onRegisterAsParent() {
        AppUtils.hideKeyboard(view)
        (activity as AppSetupActivity).openParentRegistration()
    }

    override fun onNewPasswordNeeded() {
        AppUtils.hideKeyboard(view)
        (activity as AppSetupActivity).openChangePassword()
    }

    override fun onLoggedIn() {
        // Hides the soft keyboard from the fragment's window before moving on, so the fragment's
        // view must still exist at this point.
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view!!.windowToken, 0)
        appSetupActivity.openPinCode()
    }



    override fun showNetworkUnavailable() {
        DialogUtils.showNetworkUnavailableDialog(binding.root.context, null)
    }

    override fun onClick(v: View?) {
        val usernameView = binding.root.findViewById<EditText>(R.id.et_username)
        val passwordView = binding.root.findViewById<EditText>(R.id.et_password)

        val username = usernameView.text.toString()
        val password = passwordView.text.toString()

        // If either field is empty, the click does nothing: no request is sent and no error dialog
        // is shown.
        if (username.isNotEmpty() && password.isNotEmpty()) {
            viewModel.onLoginBtnClicked(username, password)
        }
    }

    private lateinit var binding: CaseEditBinding
    private lateinit var viewModel: LoginViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false)
        viewModel = ViewModelProviders.of(this).get(LoginViewModel::class.java)
        // If the tenant is null, the view model closes the fragment instead of keeping a reference
        // to it.
        viewModel.onCreate(this, appSetupViewModel.tenant, null)
        binding.selectedOption = viewModel

        binding.root.findViewById<View>(R.id.tv_main_action_btn).setOnClickListener(this)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
