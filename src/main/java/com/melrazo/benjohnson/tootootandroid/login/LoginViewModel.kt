/*
 * Keeps the login screen's tenant, user type and callback, forwards login attempts to LoginHelper,
 * and routes the result back to the callback as success or failure.
 */
package com.melrazo.benjohnson.tootootandroid.login

import androidx.lifecycle.ViewModel

import com.melrazo.benjohnson.tootootandroid.MelrazoApplication
import com.melrazo.benjohnson.tootootandroid.api.Tenant
import com.melrazo.benjohnson.tootootandroid.utils.NetworkingUtils

class LoginViewModel : ViewModel(), SurveyRequestListener {

    private val data = LoginHelper()

    var userType: String? = null

    lateinit var tenant: Tenant

    var view: SurveyCallback? = null

    var username: String = ""
    var password: String = ""

    var buttonPressed = false

    /**
     * With no tenant the screen is closed and nothing is stored, so view stays null.
     */
    fun onCreate(loginFragment: SurveyCallback, tenant: Tenant?, userType: String?) {
        if (tenant == null) {
            loginFragment.closeFragment()
        } else {
            this.view = loginFragment
            this.tenant = tenant
            this.userType = userType
        }
    }

    fun onLoginBtnClicked(username: String?, password: String?) {
        // The same branch shows the network-unavailable dialog when either credential is null, not
        // only when the network is down. The tenant id must be set and is sent as a Long.
        if (NetworkingUtils.isNetworkAvailable(MelrazoApplication.context) && username != null && password != null) {
            this.username = username
            this.password = password
            data.login(username, password, tenant.id!!.toLong(), this, MelrazoApplication.context, userType)
        } else {
            view!!.showNetworkUnavailable()
        }
    }

    fun registerAsParentClicked() {
        buttonPressed = false
        view?.onRegisterAsParent()
    }

    override fun closeFragment() {
        view!!.closeFragment()
    }

    /**
     * A reset request goes to onNewPasswordNeeded, and anything else goes to onLoggedIn. buttonPressed is
     * cleared on every outcome.
     */
    override fun onRequestSuccessful(resetPassword: Boolean) {
        buttonPressed = false
        if (resetPassword) {
            view!!.onNewPasswordNeeded()
        } else {
            view!!.onLoggedIn()
        }
    }

    /**
     * Clears buttonPressed as the success path does, then shows the helper's message, such as the
     * incorrect-details string on a 401.
     */
    override fun onRequestFailed(message: String) {
        buttonPressed = false
        view!!.showError(message)
    }
}
