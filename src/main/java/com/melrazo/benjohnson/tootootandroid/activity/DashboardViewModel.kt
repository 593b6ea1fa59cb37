/*
 * Sends the dashboard to the home screen that matches the permission in the details it was given.
 * To move to a linked account, it loads the other account's details and routes again.
 * dashboardCreated must run before any other call, because view and details are lateinit.
 */
package com.melrazo.benjohnson.tootootandroid.activity

import android.content.Context
import android.os.Build
import androidx.lifecycle.ViewModel
import com.melrazo.benjohnson.tootootandroid.UserActionsShortCutManager
import com.melrazo.benjohnson.tootootandroid.activity.appSetup.AppSetupViewModel
import com.melrazo.benjohnson.tootootandroid.activity.appSetup.AppSetupViewModel.USER_TYPE
import com.melrazo.benjohnson.tootootandroid.api.CheckDetailsResponse
import com.melrazo.benjohnson.tootootandroid.utils.NetworkingUtils

class DashboardViewModel : ViewModel(), CheckDetailsListener {

    lateinit var details: CheckDetailsResponse
    private lateinit var view: ActivityProgressView
    private val data = DetailsLoader()

    fun dashboardCreated(view: ActivityProgressView, details: CheckDetailsResponse) {
        this.view = view
        this.details = details
        reDirectUser()
    }

    private fun reDirectUser() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            // App shortcuts are built only on API 25 (N_MR1) and later.
            UserActionsShortCutManager(details.permission)
        }
        // valueOf needs an exact, case-sensitive constant name. A value such as "Mentor" throws
        // IllegalArgumentException. Parent and user share the same home screen.
        when (AppSetupViewModel.USER_TYPE.valueOf(details.permission.permission)) {
            USER_TYPE.mentor -> view.showMentorHome()
            USER_TYPE.parent -> view.showUserHome()
            USER_TYPE.admin -> view.showAdminHome()
            USER_TYPE.user -> view.showUserHome()
        }
    }

    fun goToLinkedAccount(context: Context) {
        if (NetworkingUtils.isNetworkAvailable(context)) {
            // A mentor loads the stored admin account and an admin loads the user account. Other
            // types do nothing.
            when (AppSetupViewModel.USER_TYPE.valueOf(details.permission.permission)) {
                USER_TYPE.mentor -> data.loadAdminDetails(context, this)
                USER_TYPE.admin -> data.loadUserDetails(context, this)
                else->null
            }
        }
        else view.showNetworkUnavailable()
    }

    /**
     * The loaded details replace the current ones, so a mentor who switches lands on the admin
     * home.
     */
    override fun requestComplete(body: CheckDetailsResponse) {
        details = body
        reDirectUser()
    }

    /**
     * The failure reason is ignored and a generic error is shown.
     */
    override fun requestFailed(reason: String) {
        view.showGenericError()
    }
}
