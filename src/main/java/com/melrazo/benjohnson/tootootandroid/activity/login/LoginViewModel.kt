/*
 * Collects a four-digit PIN one key at a time, lights the indicators through LoginView, and on the
 * fourth digit passes the PIN to PinVerifier. PinVerifier reports back through
 * LoginRequestListener. On success, this class logs an analytics event, sets the session timeout
 * from the tenant, routes by permission and resets the failure count. On failure, it clears the
 * entry and increments a "passwordAttempt" count kept in preferences. setup moves any PIN and
 * token still held in preferences into sessionHelper and then clears the in-memory token.
 */
package com.melrazo.benjohnson.tootootandroid.activity.login

import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.melrazo.benjohnson.tootootandroid.MelrazoApplication
import com.melrazo.benjohnson.tootootandroid.api.CheckDetailsResponse
import com.melrazo.benjohnson.tootootandroid.utils.AppUtils
import com.melrazo.benjohnson.tootootandroid.utils.StorageUtils
import security.crypto.keys.Keystore

class LoginViewModel : ViewModel(),
    LoginRequestListener {


    /**
     * Digits entered so far, from zero to four characters.
     */
    private var pin: String = ""

    var view: LoginView? = null
    /**
     * Passes itself as the listener, so every verification result comes back to this view model.
     */
    private val data: PinVerifier = PinVerifier(this)

    private fun verifyPins() {

        data.verifyPin(pin)
    }

    /**
     * Clears the indicator at the current length before dropping a digit: "123" clears key 3 and
     * becomes "12". With an empty PIN, markKey gets 0 and dropLast leaves "".
     */
    fun backSpacePressed() {

        if (pin.length >= 0) {
            view?.markKey(false, pin.length)
            pin = pin.dropLast(1)
        }
    }

    fun forgotPressed() {

        view!!.forgetPin()
    }


    /**
     * For example, "12" plus key 7 becomes "127" and marks key 3; key 5 then gives "1275", marks
     * key 4 and starts verification. Later keys are ignored until requestFailed resets the PIN,
     * and nothing happens while view is null.
     */
    fun keyPressed(key: Int) {

        view?.apply {

            if (pin.length < 3) {
                pin += key.toString()
                markKey(true, pin.length)


            } else if (pin.length == 3) {
                pin += key.toString()
                markKey(true, pin.length)
                verifyPins()
            }
        }

    }

    override fun requestComplete(body: CheckDetailsResponse) {

        // Analytics runs inside try, so an analytics failure cannot block the navigation below.
        try {
            val firebaseAnalytics =
                FirebaseAnalytics.getInstance(MelrazoApplication.context)
            val params = Bundle()
            params.putBoolean("success", true)
            params.putString("USER_TYPE", body.permission.permission)
            firebaseAnalytics.logEvent("login", params)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        // alarm must be non-null, because !! throws before any navigation happens.
        AppUtils.setSessionTimeoutHours(body.tenant.alarm!!.toInt())
        // A permission outside these four leaves the screen as it is, but the failure count below
        // is still reset.
        when {
            body.permission.permission == "parent" || body.permission.permission == "user" -> {
                view?.openUserDashboard(body)
            }
            body.permission.permission == "mentor" -> view?.openStaffDashboard(body)
            body.permission.permission == "admin" -> view?.openStaffDashboard(body)
        }

        //storing Pin attempt
        updatePasswordAttempts( 0)

    }

    override fun requestFailed(message: String) {

        // The count is read before the increment. Starting from 0, failures one to five read 0 to
        // 4 and show the error dialog. The sixth failure reads 5, stores 6 and logs out.
        val  attemps= StorageUtils.getIntPref(MelrazoApplication.context,"passwordAttempt")
        view?.clearKeys()
        pin = ""
        updatePasswordAttempts( attemps+1)
        // Past four failures the activity closes, so no dialog is shown on it.
        if(attemps > 4)
        view?.logOutToSplash()
        else view?.showGenericError()


    }

    /**
     * context must be non-null because of the !!. The token is decrypted through Keystore on
     * LOLLIPOP and above, and read as stored below that.
     */
    fun setup(view: LoginView, context: Context?) {
        this.view = view



        val mPin = StorageUtils.getStringPref(context!!, "userPin")
        if (mPin != "") {
            val token =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    val encryptedValue = StorageUtils.getPreferences(context).getString("authToken", null)
                    Keystore(context).decryptData(encryptedValue)
                } else {
                    StorageUtils.getPreferences(context).getString("authToken", null) ?: ""
                }
            MelrazoApplication.sessionHelper.saveCredentials(mPin, token)
            // Blanking the stored PIN makes the mPin != "" branch skip on later setups, so the
            // move into sessionHelper happens only once.
            StorageUtils.putStringPref("","userPin",MelrazoApplication.context)
        }
        // The PIN screen always decrypts the stored token with the PIN typed, never one held in memory.
        MelrazoApplication.sessionHelper.setAuthToken(null)


    }

    fun updatePasswordAttempts(failedAttempt: Int) {

        // Kept in preferences, so the count survives app restarts until a successful login writes
        // 0.
        StorageUtils.putIntPref(failedAttempt,"passwordAttempt", MelrazoApplication.context)
    }


    /**
     * Reached when PinVerifier throws before the request is queued, for example while getting or
     * decrypting the token.
     */
    override fun userDetailsNotFound() {
        view?.logOutToSplash()

    }
}
