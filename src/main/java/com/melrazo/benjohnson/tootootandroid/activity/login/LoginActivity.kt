/*
 * Shows the PIN lock screen and acts on the LoginView callbacks from LoginViewModel. Before the
 * layout is inflated, handleSsoRequest checks whether another app launched this screen for
 * credentials, and if so returns a result and finishes. Otherwise the view model fills the four
 * key indicators through markKey and clearKeys. When the PIN is verified, it opens the dashboard
 * through openUserDashboard or openStaffDashboard. It shows an error dialog, logs out or forgets
 * the PIN as the view model decides. Both dashboard paths copy notification and shortcut extras
 * from the launching intent.
 */
package com.melrazo.benjohnson.tootootandroid.activity.login

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.melrazo.benjohnson.tootootandroid.activity.DashBoardActivity
import com.melrazo.benjohnson.tootootandroid.activity.splashScreen.SplashActivity
import com.melrazo.benjohnson.tootootandroid.api.CheckDetailsResponse
import com.melrazo.benjohnson.tootootandroid.databinding.LoginKeypadBinding
import com.melrazo.benjohnson.tootootandroid.utils.DialogUtils
import com.melrazo.benjohnson.tootootandroid.utils.StorageUtils
import com.melrazo.educationtwo.R
import io.realm.Realm

@Suppress("LocalVariableName")
class LoginActivity : AppCompatActivity(), LoginView {

    private lateinit var viewModel: LoginViewModel
    /**
     * Only the presence of this extra matters; its value is never read.
     */
    private val ssoRequestKey = "ssoRequest"


    /**
     * Full logout: clears preferences, deletes every Realm object in a single transaction, closes
     * the Realm through use, and restarts at the splash screen.
     */
    override fun logOutToSplash() {
        StorageUtils.clearPreferences(this)
        Realm.getDefaultInstance().use { it.executeTransaction(RealmDeleteAllTransaction) }
        val intent = Intent(this, SplashActivity::class.java)
        startActivity(intent)
        finish()
    }


    /**
     * keyNumber is the 1-based position of the digit; any value outside 1..4, such as 0 from a
     * backspace on an empty PIN, changes nothing.
     */
    override fun markKey(selected: Boolean, keyNumber: Int) {


        if (keyNumber == 1) {
            binding.viewKey1.isSelected = selected
        }
        if (keyNumber == 2) {
            binding.viewKey2.isSelected = selected
        }
        if (keyNumber == 3) {
            binding.viewKey3.isSelected = selected
        }
        if (keyNumber == 4) {
            binding.viewKey4.isSelected = selected
        }

    }

    override fun showGenericError() {

        DialogUtils.showNegativeDialog(this, null, null)

    }

    private lateinit var binding: LoginKeypadBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContentView so an SSO caller gets its result without the keypad being set
        // up. finish() only schedules the close, so the rest of onCreate still runs.
        handleSsoRequest()
        binding = DataBindingUtil.setContentView<LoginKeypadBinding>(
            this,
            R.layout.activity_login
        )

        viewModel = ViewModelProviders.of(this).get(LoginViewModel::class.java)
        viewModel.setup(this, applicationContext)
        // Exposes the view model to the layout's data binding expressions.
        binding.viewModel = viewModel


    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        window.decorView.systemUiVisibility = 3846
    }


    /**
     * Fade transition; uses the same "detials" extra key as AppSetupActivity.navigateToDashboard.
     */
    override fun openUserDashboard(details: CheckDetailsResponse?) {
        val intent = Intent(this, DashBoardActivity::class.java)
        intent.putExtra("detials", details)
        addShortcutExtras(intent)
        startActivity(intent)
        overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out)
        finish()
    }

    override fun openStaffDashboard(details: CheckDetailsResponse?) {
        val intent = Intent(this, DashBoardActivity::class.java)
        intent.putExtra("detials", details)

        addShortcutExtras(intent)

        startActivity(intent)
        overridePendingTransition(0, R.anim.activity_slide_out)
        finish()
    }

    /**
     * "notificationExtra" is copied on every API level. "shortcutAction" is copied only on API 25
     * (N_MR1) and above, when the launching intent carries extras that contain it.
     */
    private fun addShortcutExtras(intent: Intent) {
        if (this.intent.getStringExtra("notificationExtra") != null)
            intent.putExtra(
                "notificationExtra",
                this.intent.getStringExtra("notificationExtra")
            )

        // App shortcuts exist only from N_MR1 onward, so older devices skip the shortcut extra.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            return
        }

        this.intent ?: return

        this.intent.extras ?: return

        val action = this.intent.extras?.getString("shortcutAction") ?: return

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) TODO("VERSION.SDK_INT < N_MR1")

        intent.putExtra("shortcutAction", action)


    }

    override fun clearKeys() {
        markKey(false, 1)
        markKey(false, 2)
        markKey(false, 3)
        markKey(false, 4)

    }

    // checks if we have been opened as a result of an SSO request instead of from the usual app launch etc
    private fun handleSsoRequest() {
        val i = intent ?: return
        val b = i.extras ?: return
        if (b.get(ssoRequestKey) == null) {
            return
        }
        // Both keys must exist. If so, the caller gets the secure auth token and the stored
        // "userPin" string with RESULT_OK; if not, it gets RESULT_CANCELED with an empty Intent.
        if (StorageUtils.hasKey(this, "authToken") && StorageUtils.hasKey(
                this,
                "clientId"
            )
        ) {
            val result = Intent()
            result.putExtra(
                "authToken",
                StorageUtils.getSecurePref("authToken", this)
            )
            result.putExtra(
                "userPin",
                StorageUtils.getStringPref(this, "userPin")
            )
            setResult(Activity.RESULT_OK, result)
        } else {
            setResult(Activity.RESULT_CANCELED, Intent())
        }
        finish()
    }

    /**
     * Unlike logOutToSplash, this only clears preferences and leaves the Realm data in place.
     */
    override fun forgetPin() {
        StorageUtils.clearPreferences(applicationContext)
        val intent = Intent(this, SplashActivity::class.java)
        startActivity(intent)
        finish()


    }

    /**
     * A stateless singleton, so the same transaction object is reused on every logout.
     */
    private object RealmDeleteAllTransaction : Realm.Transaction {
        override fun execute(realm: Realm) {
            realm.deleteAll()
        }
    }


}
