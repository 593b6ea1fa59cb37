/*
 * Runs the startup check for a SplashScreenView. onCreate stores the view, then either asks
 * UpdateChecker for the server's update status or, with no network, shows a dialog. Results return
 * through the SplashScreenListener methods and become view calls. onCreate must run first, because
 * view is lateinit.
 */
package com.melrazo.benjohnson.tootootandroid.activity.splashScreen

import android.content.Context
import android.content.DialogInterface
import androidx.lifecycle.ViewModel
import com.melrazo.benjohnson.tootootandroid.MelrazoApplication
import com.melrazo.benjohnson.tootootandroid.utils.NetworkingUtils
import com.melrazo.benjohnson.tootootandroid.utils.StorageUtils

class SplashViewModel : ViewModel(), SplashScreenListener {
    private val data = UpdateChecker()
    private lateinit var view: SplashScreenView

    fun isUserLoggedIn(applicationContext: Context): Boolean {
        return StorageUtils.hasKey(applicationContext, "authToken")
    }

    // Retries the startup check when an error dialog is cancelled
    private val errorDialogCallback = object : DialogInterface.OnCancelListener {
        override fun onCancel(di: DialogInterface) {
            // Reuses the stored view, so each cancel starts another network check.
            this@SplashViewModel.onCreate(view)
        }
    }

    fun onCreate(view: SplashScreenView) {
        this.view = view
        if (NetworkingUtils.isNetworkAvailable(MelrazoApplication.instance)) {
            data.checkForUpate2(this)
        } else {
            view.showPositiveDialog(null, errorDialogCallback)
        }
    }

    /**
     * The flag pairs work out as follows: (true,false) opens the next screen. (false,true) and
     * (false,false) show the update dialog with required set to true or false. (true,true) reaches
     * neither branch.
     */
    override fun requestSuccessful(isUpToDate: Boolean, isRequired: Boolean) {
        if (isUpToDate && !isRequired) {
            view.openNextScreen()
        }

        if (!isUpToDate) {
            view.showUpdateAvailable(isRequired)
        }
    }

    override fun requestUnSuccessful(message: String?) {
        view.showNegativeDialog(message, errorDialogCallback, true)
    }

    override fun apiInMaintenanceMode() {
        view.showMaintenance()
    }
}
