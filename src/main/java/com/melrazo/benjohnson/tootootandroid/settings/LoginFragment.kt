/*
 * Shows a login form backed by LoginViewModel and implements SurveyCallback so that the model can
 * report results back. On creation the model receives the tenant and permission from the inherited
 * dashBoardViewModel details, and the primary label acts as the login trigger. A tap reads both
 * text fields and forwards them only when neither is empty. The callbacks either hide the soft
 * keyboard or show a dialog.
 */
package com.melrazo.benjohnson.tootootandroid.settings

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
import com.melrazo.benjohnson.tootootandroid.databinding.CaseEditBinding
import com.melrazo.benjohnson.tootootandroid.login.LoginViewModel
import com.melrazo.benjohnson.tootootandroid.login.SurveyCallback
import com.melrazo.benjohnson.tootootandroid.utils.AppUtils
import com.melrazo.benjohnson.tootootandroid.utils.DialogUtils
import com.melrazo.educationtwo.R

class LoginFragment : BaseFragment(),SurveyCallback, View.OnClickListener {
    private lateinit var viewModel : LoginViewModel
    private lateinit var binding : CaseEditBinding

    /**
     * The registration and new-password cases only hide the keyboard here, and this class does no
     * navigation for them.
     */
    override fun onRegisterAsParent() {
        AppUtils.hideKeyboard(view!!)
    }

    override fun onNewPasswordNeeded() {
        AppUtils.hideKeyboard(view!!)
    }

    /**
     * Has the same effect as AppUtils.hideKeyboard, but goes directly through InputMethodManager
     * using the fragment's window token.
     */
    override fun onLoggedIn() {
        val inputMethodManager = context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view!!.windowToken, 0)
    }

    override fun showMessage(message: String?) {
        DialogUtils.showNegativeDialog(context!!,message, null)
    }

    override fun showNetworkUnavailable() {
        DialogUtils.showNetworkUnavailableDialog(context!!, null)
    }

    override fun onClick(view: View?) {
        val username = binding.root.findViewById<EditText>(R.id.et_username).text.toString()
        val password = binding.root.findViewById<EditText>(R.id.et_password).text.toString()

        // If either field is empty the tap is ignored without any message.
        if (username.isNotEmpty() && password.isNotEmpty()){
            viewModel.onLoginBtnClicked(username, password)
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false)
        viewModel = ViewModelProviders.of(this).get(LoginViewModel::class.java)
        viewModel.onCreate(this, dashBoardViewModel.details.tenant, dashBoardViewModel.details.permission.permission)
        binding.viewModel = viewModel
        // Only the primary label is used, so the secondary one is hidden and gets no click
        // handler.
        binding.secondaryLabel.visibility = View.GONE
        binding.primaryLabel.setOnClickListener {
            this.onClick(it)
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
