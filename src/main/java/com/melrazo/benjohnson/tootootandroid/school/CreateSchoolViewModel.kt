/*
 * Holds five form fields as strings set through data binding, checks them and passes them to
 * TenantRepository, then relays the network outcome to its LoginListener. init must be called
 * before any click handler or repository callback, since view is lateinit.
 */
package com.melrazo.benjohnson.tootootandroid.school

import android.content.Context
import androidx.lifecycle.ViewModel

class CreateSchoolViewModel : ViewModel(), LoginRequestListener {
    var fullName = ""
    var email = ""
    var age = ""
    var school = ""
    var city = ""

    private val data = TenantRepository()
    private lateinit var view : LoginListener
    private lateinit var context : Context

    fun init(view : LoginListener, context : Context) {
        this.context = context
        this.view = view
    }

    fun onCloseClicked() {
        view.closeSchoolRequest(false)
    }

    fun onRegisterClicked() {
        // If any field is empty, onRegisterClicked returns without a request or a message; for
        // example, city "" stops registration.
        if (allFieldsAreValid())
            data.registerTenant(fullName, email, age, school, city, this)
    }

    private fun allFieldsAreValid() : Boolean {
        // Only emptiness is checked, so a field holding " " passes.
        if (fullName.isEmpty())
            return false

        if (email.isEmpty())
            return false

        if (age.isEmpty())
            return false

        if (school.isEmpty())
            return false

        if (city.isEmpty())
            return false

        return true
    }

    /**
     * A failure goes to showGenericError and a success goes to closeSchoolRequest(true).
     */
    override fun requestFailed() {
        view.showGenericError()
    }

    override fun requestSuccesful() {
        view.closeSchoolRequest(true)
    }


}
