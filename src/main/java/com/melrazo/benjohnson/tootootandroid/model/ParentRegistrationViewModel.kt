/*
 * Holds the parent registration form and runs its submission. The bound layout writes the eight
 * string fields, and setup supplies the listener, context and tenant. onRegisterClicked checks the
 * network, validates the fields and hands them to ParentRegistrationRepository, with this object
 * as the RegistrationRequestListener. The repository's callbacks are passed on to the view. setup
 * must run before either button handler, because view, context and tenant are lateinit.
 */
package com.melrazo.benjohnson.tootootandroid.model

import android.content.Context
import androidx.lifecycle.ViewModel
import com.melrazo.benjohnson.tootootandroid.utils.NetworkingUtils

class ParentRegistrationViewModel : ViewModel(), RegistrationRequestListener {

    private val data: ParentRegistrationRepository = ParentRegistrationRepository()
    var fullName : String = ""
    var username: String = ""
    var childsName: String = ""
    var childsTeacher: String = ""
    var email: String = ""
    var confirmEmail: String = ""
    var password: String = ""
    var confirmPassword: String = ""

    private lateinit var view: RegistrationListener
    private lateinit var tenant: String
    lateinit var context: Context

    fun setup(view: RegistrationListener, context: Context?, tenantId: Long){

        this.view = view
        this.context = context!!
        // The tenant is kept as a decimal string, so 42L becomes "42", which the repository sends
        // as tenant_id.
        tenant = tenantId.toString()

    }


    private fun allInputsAreValid(): Boolean{

        if (fullName.isEmpty()){
            return false
        }
        if (username.isEmpty()){
            return false
        }
        if (childsName.isEmpty()){
            return false
        }
        if (childsTeacher.isEmpty()){
            return false
        }
        if (email.isEmpty()){
            return false
        }
        if (confirmEmail.isEmpty()){
            return false
        }
        if(confirmEmail != email){
            return false
        }
        if (password.isEmpty()){
            return false
        }
        if (confirmPassword.isEmpty()){
            return false
        }
        if (confirmPassword != password){
            return false
        }
        return true
    }

    /**
     * Closing reuses closeRegistration(false), the same path as leaving without success.
     */
    fun onCloseClicked(){
        view.closeRegistration(false)
    }


    fun onRegisterClicked(){

        //if network available
        if (NetworkingUtils.isNetworkAvailable(context)){
            // When a check fails, no request is sent and nothing is reported to the view.
            if (allInputsAreValid()){
                data.register(fullName, username, childsName, childsTeacher, email, password, tenant, this)
            }
        }
        else{
            view.showNetworkUnavailable()
        }
    }


    override fun registrationSuccessful() {
        view.closeRegistration(true)
    }

    override fun registrationFailed(message: String) {
        // The message comes either from the throwable or from extractErrorMessage. The form stays
        // open while it is shown, so the user can correct the fields and press register again.
        view.showMessage(message)

    }

}
