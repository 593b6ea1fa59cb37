/*
 * Holds the password and confirm inputs, decides when the done button may show, and passes the
 * password to PasswordChanger, relaying its success or failure to the LoadingListener given in
 * init.
 */
package com.melrazo.benjohnson.tootootandroid.settings

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melrazo.benjohnson.tootootandroid.changepassword.LoadingListener
import com.melrazo.benjohnson.tootootandroid.changepassword.LoadingRequestListener
import com.melrazo.benjohnson.tootootandroid.changepassword.PasswordChanger
import com.melrazo.benjohnson.tootootandroid.utils.NetworkingUtils

class ChangePasswordViewModel : ViewModel(), LoadingRequestListener {
    private lateinit var context: Context
    /**
     * Only init sets this field, so init must run before any other method here.
     */
    private lateinit var view: LoadingListener
    var  password = MutableLiveData<String>()
    var confirm = MutableLiveData<String>()
    private val data = PasswordChanger()

    fun checkDoneReady(){
        // The two entries must match and be longer than six characters: "abcdefg" in both shows
        // the button, while "abcdef" in both hides it.
        if (password.value.equals(confirm.value) && password.value!!.length > 6){
            view.showDoneButton(true)
        }else{
            view.showDoneButton(false)
        }
    }

    fun init(changePasswordFragment: LoadingListener, context : Context?){
        view = changePasswordFragment
        this.context = context!!
    }

    fun onCancelPressed(){
        view.closePasswordScreen(false)
    }

    /**
     * The parameter is the clicked widget, so the listener field has to be reached as this.view.
     */
    fun onDoneClicked(view: View){
        //change password
        if (NetworkingUtils.isNetworkAvailable(view.context)) {
            data.setPassword(view.context, password.value!!, this)
        }else{
            this.view.showNetworkUnavailable()
        }
    }

    override fun requestComplete() {
        view.closePasswordScreen(true)
    }

    override fun requestFailed() {
        view.showChangeFailed()
    }

}
