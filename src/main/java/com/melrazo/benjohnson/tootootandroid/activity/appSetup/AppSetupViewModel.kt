/*
 * Keeps the setup choices (selected tenant and user type) across configuration changes and
 * forwards button events to the AppSetupNavigator set in onCreate. onCreate has to be called
 * before onBoardingDoneBtnPressed or tenantSelected.
 */
package com.melrazo.benjohnson.tootootandroid.activity.appSetup

import androidx.lifecycle.ViewModel
import com.melrazo.benjohnson.tootootandroid.api.Tenant

class AppSetupViewModel : ViewModel() {
    private lateinit var view: AppSetupNavigator
    var tenant: Tenant? = null
    var userType: USER_TYPE = USER_TYPE.user
    fun onBoardingDoneBtnPressed() {
        view.showSetupStep()
    }

    enum class USER_TYPE {
        user, parent, mentor, admin
    }

    fun onCreate(view: AppSetupNavigator) {
        this.view = view
    }

    fun tenantSelected(tenant: Tenant) {
        this.tenant = tenant
        view.navigateNext()
    }

    fun userTypeSelected(userType: USER_TYPE) {
        this.userType = userType
    }
}
