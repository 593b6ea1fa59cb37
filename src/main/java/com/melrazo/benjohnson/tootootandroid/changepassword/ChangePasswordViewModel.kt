/*
 * Holds the change-password form state, decides when Done may be shown, and hands the request to
 * PasswordChanger. It receives the outcome through LoadingRequestListener and forwards it to the
 * fragment's LoadingListener. init must come before anything that calls back to the view, because
 * view is lateinit.
 */
package com.melrazo.benjohnson.tootootandroid.changepassword

import android.content.Context
import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.melrazo.benjohnson.tootootandroid.utils.NetworkingUtils

class ChangePasswordViewModel : ViewModel(), LoadingRequestListener {
    override fun requestComplete() {
        view.closePasswordScreen(true)

    }
    private lateinit var view: LoadingListener
    override fun requestFailed() {
        view.showChangeFailed()

    }

    var password: MutableLiveData<String> = MutableLiveData()
    var confirm: MutableLiveData<String> = MutableLiveData()
    /** Typing it re-runs the readiness check, as the two observed fields do. */
    var oldPassword = ""
        set(value) {
            field = value
            checkDoneReady()
        }


    private lateinit var context : Context
    private val data = PasswordChanger()

    /**
     * Ready means both new fields are equal, longer than six characters and the old password is
     * not empty. For example "abcdef" (6) fails and "abcdefg" (7) passes. If both fields are null
     * they count as equal, but their length is treated as 0, so the check fails.
     */
    fun checkDoneReady() {
        val newPass = password.value
        val newConf = confirm.value

        if (newPass == newConf && (newPass?.length ?: 0) > 6 &&
        oldPassword.isNotEmpty()
            ) {
            view.showDoneButton(true)
        } else {
            view.showDoneButton(false)
        }
    }

    /**
     * Stores the listener that every later callback uses; it is called from the fragment's
     * onCreateView.
     */
    fun init(changePasswordFragment: LoadingListener, context: Context) {

        view = changePasswordFragment
        this.context = context
    }

    fun onCancelPressed() {
        view.closePasswordScreen(false)
    }

    /**
     * The View parameter shadows the view field, which is why the listener is reached as
     * this.view. The clicked view's context is used for both the network check and the request.
     */
    fun onDoneClicked(view: View) {
        if (NetworkingUtils.isNetworkAvailable(view.context)) {
            // Nothing is sent before a new password has been entered.
            data.changePassword(view.context, password.value ?: return, oldPassword,this)
        } else {
            this.view.showNetworkUnavailable()
        }
    }

}
