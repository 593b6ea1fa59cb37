/*
 * Base activity for the app's screens. It shows dialogs through DialogUtils, blocks screen
 * capture, clears the session on logout and colours the status bar.
 */
package com.melrazo.benjohnson.tootootandroid.activity

import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.melrazo.benjohnson.tootootandroid.MelrazoApplication
import com.melrazo.benjohnson.tootootandroid.activity.splashScreen.SplashActivity
import com.melrazo.benjohnson.tootootandroid.utils.DialogUtils
import com.melrazo.educationtwo.R

abstract class BaseActivity : AppCompatActivity(), DialogActions {
    override fun showNegativeDialog(message: String?, listener: DialogInterface.OnCancelListener?, cancelable: Boolean) {
        DialogUtils.showNegativeDialog(this, message, listener, cancelable)
    }

    override fun showPositiveDialog(message: String?, listener: DialogInterface.OnCancelListener?) {
        // A null message falls back to the network-unavailable string, and the title is left
        // empty.
        DialogUtils.showPositiveDialog(message ?: getString(R.string.network_unavailable), "", this, listener)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        // FLAG_SECURE on the window blocks screenshots and screen recording, and keeps the content
        // out of thumbnails in the recent apps list.
        super.onPostCreate(savedInstanceState)
        //Secure App from screen recording
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
    }

    /**
     * The session is cleared before the splash screen starts. finish() ends only this activity, so
     * any activities under it in the back stack stay there.
     */
    fun logoutToSplash() {
        MelrazoApplication.sessionHelper.clearSession()
        val intent = Intent(this, SplashActivity::class.java)
        startActivity(intent)
        finish()
    }

    fun applyStatusBarColor(colorRes: Int) {
        // statusBarColor exists only from API 21 onward. The translucent flag has to be cleared
        // and the bar-background flag set, or the colour is not drawn. colorRes is a colour
        // resource id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.statusBarColor = ContextCompat.getColor(this, colorRes)
        }
    }
}
