/*
 * Runs the PIN change as a sequence of four-digit entries. The first entry is checked remotely
 * through PinVerifier. After a correct result, the next entry becomes newPin unless AppUtils marks
 * it as common. A third entry must equal newPin before credentials are saved. Any mismatch clears
 * both entries and restarts the new-PIN step.
 */
package com.melrazo.benjohnson.tootootandroid.changepin

import androidx.lifecycle.ViewModel

import com.melrazo.benjohnson.tootootandroid.MelrazoApplication
import com.melrazo.benjohnson.tootootandroid.utils.AppUtils
import com.melrazo.benjohnson.tootootandroid.utils.StorageUtils

class ChangePincodeViewModel : ViewModel(), PincodeListener {
    /**
     * Runs from the network callback. It keeps the verified PIN in currentPin and clears pin so
     * the next four keys build the new PIN.
     */
    override fun pincodeCorrect(){
        //check pin code correct
        pinVerified = true
        currentPin = pin
        pin = ""
        view.askForNewPin()
    }

    override fun pincodeIncorrect() {
            view.showPinIncorrect()

        // Reads the attempt count before it is incremented, so a stored count of 5 becomes 6 and
        // triggers goBack. A stored count of 4 becomes 5 and does not.
        val x = StorageUtils.getIntPref(
            MelrazoApplication.context,
            "passwordAttempt"
        )
        StorageUtils.putIntPref(x+1,
            "passwordAttempt",
            MelrazoApplication.context)
        if(x > 4)
        {
            view.goBack()
        }

        forgotPressed()
        }
    private var pinVerified = false
    private lateinit var view: NavigationListener
    private var pin = ""
    private var currentPin = ""
    private var data = PinVerifier()
    private var newPin = ""
    /**
     * pinVerified and newPin together select the stage. For the remote check, clearKeys runs right
     * after the request is queued, before any reply arrives.
     */
    private fun verifyPins(){
        if(pinVerified){
            if(newPin == ""){
                if(AppUtils.isCommonPin(pin)){
                    view.showPinTooSimple(pin)
                    pin = ""

                }else {
                    newPin = pin
                    pin = ""
                    view.showPinCreated()
                }
            }else if(newPin == pin){
                // getAuthToken must be non-null here, or this throws.
                MelrazoApplication.sessionHelper.saveCredentials(newPin,MelrazoApplication.sessionHelper.getAuthToken()!!)
                view.closeFragment()
            }else{
                pin = ""
                newPin = ""
                view.showPinsDiffer()
            }
        }else{
            data.verifyPin(pin,this)
        }
        view.clearKeys()
    }

    /**
     * Deselects the dot at the current length, then drops the last digit. For example, "12" clears
     * dot 2 and leaves "1".
     */
    fun backSpacePressed(){
        if(pin.length >= 0){
            view.markKey(false,pin.length)
            pin = pin.dropLast(1)
        }

    }
    fun forgotPressed(){
        pin = ""
        view.clearKeys()
    }

    /**
     * Digits one to three only fill dots. The fourth fills dot 4 and starts verifyPins. Presses
     * after four digits are ignored until pin is cleared.
     */
    fun keyPressed(key: Int){

        if(pin.length < 3){
            pin += key.toString()
            view.markKey(true,pin.length)
         }else if(pin.length == 3){
            pin += key.toString()
            view.markKey(true,pin.length)
            verifyPins()
         }

    }

    fun onCreate(view: NavigationListener) {
        this.view = view
    }



}
