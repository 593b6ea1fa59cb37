/*
 * Backs the settings screen. Each handler either passes the click on to the MenuListener view, or
 * flips a boolean preference in StorageUtils and then tells the view to redraw. Both view and
 * context are lateinit, so they must be assigned before any handler that uses them runs, or access
 * throws. The is...Enabled queries take their own context, so they work before that setup.
 */
package com.melrazo.benjohnson.tootootandroid.settings

import android.content.Context

import androidx.lifecycle.ViewModel

import com.melrazo.benjohnson.tootootandroid.MelrazoApplication
import com.melrazo.benjohnson.tootootandroid.utils.StorageUtils

class SettingsViewModel : ViewModel() {
    lateinit var view: MenuListener
    lateinit var context: Context

    fun isFingerprintEnabled(context: Context): Boolean {
        return StorageUtils.getBooleanPref(
            context,
            "useFingerprint"
        )
    }

    fun isNotificationsEnabled(context: Context): Boolean {
        return StorageUtils.getBooleanPref(
            context,
            "showNotification"
        )
    }

    fun isHiddenTextEnabled(context: Context): Boolean {
        return StorageUtils.getBooleanPref(
            context,
            "showText"
        )
    }

    fun onUserDetailsClicked() {
        view.openUserDetails()
    }

    fun onChangeFingerprintPressed() {
        // Reads the stored value and writes back its negation, so true becomes false and false
        // becomes true on each press.
        val prefValue: Boolean =
            !StorageUtils.getBooleanPref(context, "useFingerprint")
        StorageUtils.putBooleanPref(
            prefValue,
            "useFingerprint",
            context
        )
        view.onFingerprintChanged()
    }

    fun onChangePinButtonClicked() {
        view.openChangePin()
    }

    fun changePasscodeButtonPressed() {
        view.openChangePassword()
    }

    fun onChangeHiddenTextPressed() {
        // A missing key is treated as off, so the first press always stores true instead of
        // negating a read.
        if(StorageUtils.hasKey(context, "showText")) {
            val prefValue: Boolean = !StorageUtils.getBooleanPref(context, "showText")
            StorageUtils.putBooleanPref(prefValue, "showText", context)
        } else {
            StorageUtils.putBooleanPref(true, "showText", context)
        }
        // The hidden text is refreshed first, then the dashboard, once the new value is stored.
        view.showHiddenText()
        view.refreshDashboard()
    }

    /**
     * Reads and writes through the application-wide context instead of the lateinit one, but it
     * still needs view to be set.
     */
    fun hideSnowPressed() {
        val prefValue: Boolean = !StorageUtils.getBooleanPref(
            MelrazoApplication.context,
            "hideSnow"
        )
        StorageUtils.putBooleanPref(
            prefValue,
            "hideSnow",
            MelrazoApplication.context
        )
        view.showSnowLabel()
    }

    fun onSupportPressed() {
        view.openHelpCenter()
    }

    fun onMessageUsPressed() {
        view.openMessenger()
    }

    fun onCloseSettingsClicked() {
        view.closeSettings()
    }

    fun openAbout() {
        view.openAboutPage()
    }

    fun openTerms() {
        view.openTermsPage()
    }

    fun openPrivacy() {
        view.openPrivacyPage()
    }

    /**
     * Both tokens must be stored to take the first branch; either one missing goes to openLinkAccount.
     */
    fun linkAccountPressed() {
        if (StorageUtils.hasKey(
                context,
                "adminToken"
            ) && StorageUtils.hasKey(context, "authToken")
        ) {
            view.switchAccount()
        } else {
            view.openLinkAccount()
        }
    }

    fun logoutClicked() {
        view.confirmLogout()
    }

    /**
     * Toggles showNotification the same way the fingerprint handler does, then has the view
     * update.
     */
    fun notificationButtonPressed() {
        val prefValue: Boolean = !StorageUtils.getBooleanPref(
            context,
            "showNotification"
        )
        StorageUtils.putBooleanPref(
            prefValue,
            "showNotification",
            context
        )
        view.showNotifications()
    }
}
