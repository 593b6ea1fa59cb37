/*
 * Splash screen that, unless isActivityRooted() returns true, shows its layout, gets
 * SplashViewModel and passes itself in as SplashScreenView. The view model's results then come
 * back as calls to openNextScreen, showUpdateAvailable or showMaintenance. The rooted case skips
 * all of that setup, and onResume then sends the user to RootedActivity in a fresh task.
 */
package com.melrazo.benjohnson.tootootandroid.activity.splashScreen

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.melrazo.benjohnson.tootootandroid.activity.BaseActivity
import com.melrazo.benjohnson.tootootandroid.activity.appSetup.AppSetupActivity
import com.melrazo.benjohnson.tootootandroid.activity.login.LoginActivity
import com.melrazo.benjohnson.tootootandroid.activity.root.RootedActivity
import com.melrazo.benjohnson.tootootandroid.databinding.BaseBinding
import com.melrazo.benjohnson.tootootandroid.isActivityRooted
import com.melrazo.benjohnson.tootootandroid.utils.DialogUtils
import com.melrazo.educationtwo.R

class SplashActivity : BaseActivity(), SplashScreenView {
    private lateinit var binding: BaseBinding
    private lateinit var viewModel: SplashViewModel

    private fun startRootedActivity() {
        val i = Intent(this, RootedActivity::class.java)
        // NEW_TASK together with CLEAR_TASK drops every activity in the current task, so Back
        // cannot return to the splash.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(i)
    }

    override fun showUpdateAvailable(required: Boolean) {
        DialogUtils.showUpdateAvailableDialog(required, this)
    }

    override fun showMaintenance() {
        DialogUtils.showNegativeDialog(this, getString(R.string.maintenance_mode), CancelListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Returning early leaves binding and viewModel uninitialized and never starts the check,
        // so openNextScreen cannot be reached on this path.
        if (isActivityRooted()) return

        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash)
        viewModel = ViewModelProviders.of(this).get(SplashViewModel::class.java)
        viewModel.onCreate(this)
    }

    override fun onResume() {
        super.onResume()
        if (isActivityRooted()) {
            startRootedActivity()
        }
    }

    override fun openNextScreen() {
        // A stored authToken leads to LoginActivity and anything else to AppSetupActivity;
        // finish() then takes the splash off the back stack.
        val intent = if (viewModel.isUserLoggedIn(applicationContext)) {
            Intent(this, LoginActivity::class.java)
        } else {
            Intent(this, AppSetupActivity::class.java)
        }
        startActivity(intent)
        finish()
    }

    // Cancelling the maintenance dialog does nothing
    private object CancelListener : DialogInterface.OnCancelListener {
        override fun onCancel(di: DialogInterface) {}
    }
}
