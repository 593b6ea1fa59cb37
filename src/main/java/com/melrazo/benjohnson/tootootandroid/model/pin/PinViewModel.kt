/*
 * Drives PIN creation by collecting four digits into pin1 and then four confirmation digits into
 * pin2. After each press it tells the DetailsListener which key dot to mark or clear. When pin1 is
 * full it is checked against common PINs, and when pin2 is full the two are compared. A match
 * saves the PIN and a mismatch clears both. Login with a stored PIN is delegated to PinVerifier,
 * whose results come back through the LoginRequestListener callbacks and are forwarded to the
 * view. view must be set before any key handler runs.
 */
package com.melrazo.benjohnson.tootootandroid.model.pin

import android.content.Context
import androidx.lifecycle.ViewModel
import com.melrazo.benjohnson.tootootandroid.activity.login.LoginRequestListener
import com.melrazo.benjohnson.tootootandroid.activity.login.PinVerifier
import com.melrazo.benjohnson.tootootandroid.api.CheckDetailsResponse
import com.melrazo.benjohnson.tootootandroid.utils.AppUtils
import com.melrazo.benjohnson.tootootandroid.utils.StorageUtils

class PinViewModel : ViewModel(), LoginRequestListener {

    private val data = PinVerifier(this)

    var view: DetailsListener? = null
    var pin1 = ""
    private var pin2 = ""

    fun pinAlreadyExists(context: Context?): Boolean {
        // context must be non-null, and the check only asks storage whether the "userPin" key
        // exists.
        return StorageUtils.hasKey(context!!, "userPin")
    }

    fun backSpacePressed() {
        // Once pin1 is full, backspace edits pin2. markKey gets the length before the drop, so
        // "12" reports 2, then becomes "1".
        if (pin1.length == 4 && pin2.length >= 0){
            view!!.markKey(false, pin2.length)
            pin2 = pin2.dropLast(1)
        } else if (pin1.length >= 0){
            view!!.markKey(false, pin1.length)
            pin1 = pin1.dropLast(1)
        }
    }
    
    private fun verifyPins(){
        // A mismatch passes true to clearPin, unlike the false passed by reset and the common-PIN
        // path.
        if (pin1 == pin2) view!!.savePin(pin1)
        else {
            pin1 = ""
            pin2 = ""
            view!!.clearPin(true)
        }
    }

    fun resetPressed() {
        pin1 = ""
        pin2 = ""
        view!!.clearPin(false)
    }

    fun cancelPressed() {
        view!!.closeScreen()
    }

    /**
     * Each press appends one digit, with presses one to four going to pin1 and five to eight going
     * to pin2, and markKey receives the new length from 1 to 4. For example, if pin1 is "123",
     * pressing 7 makes it "1237", marks dot 4, asks for confirmation and runs the common-PIN
     * check.
     */
    fun keyPressed(click: Int) {
        if (pin1.length < 3){
            // still filling out first 4 digits
            pin1 += click.toString()
            view!!.markKey(true, pin1.length)
        }
        else if ((pin1.length == 3)){
            //this is the 4th digit
            pin1 += click.toString()
            view!!.markKey(true, pin1.length)
            view!!.askToConfirmPin()
            checkIfPinIsValid()
        } else if ((pin1.length == 4) && (pin2.length < 3)){
            // now filling out the final 4 digits
            pin2 += click.toString()
            view!!.markKey(true, pin2.length)
        } else if ((pin2.length == 3) && (pin1.length == 4)){
            // this is the 4th digit
            pin2 += click.toString()
            view!!.markKey(true, pin2.length)
            verifyPins()
        }
    }

    /**
     * Only the pin is passed on, and PinVerifier reports back through the three callbacks below.
     */
    fun logUserIn(context: Context, pin: String) {
        data.verifyPin(pin)
    }

    /**
     * These callbacks use a safe call, so a result that arrives after view is cleared is dropped.
     */
    override fun requestComplete(body: CheckDetailsResponse) {
        view?.openDashboard(body)
    }

    override fun userDetailsNotFound() {
        view?.logOut()
    }

    override fun requestFailed(message: String) {
        view?.requestFailed(message)
    }

    fun checkIfPinIsValid() {
        // A common PIN clears both entries so input restarts; otherwise showPinCreated is called.
        if (AppUtils.isCommonPin(pin1)){
            view?.showPinTooSimple(pin1)
            pin1 = ""
            pin2 = ""
            view?.clearPin(false)
        } else view?.showPinCreated()
    }
}
