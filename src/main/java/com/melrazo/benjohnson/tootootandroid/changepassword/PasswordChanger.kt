/*
 * Builds the form bodies for password requests and posts them with the stored auth token and
 * client id through MelrazoApiService. The calls are asynchronous. The nested callbacks turn the
 * reply into requestComplete or requestFailed on the given listener. The new password is sent as
 * both the new and the confirm value, so any matching of the two fields has to happen before these
 * methods are called.
 */
package com.melrazo.benjohnson.tootootandroid.changepassword

import android.content.Context

import com.melrazo.benjohnson.tootootandroid.api.MelrazoApiService
import com.melrazo.benjohnson.tootootandroid.utils.NetworkingUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PasswordChanger {
    /**
     * Unlike changePassword, this body has no current_password entry.
     */
    fun setPassword(context: Context, password: String, viewModel: LoadingRequestListener) {
        val body = HashMap<String, String>()
        body["new_password"] = password
        body["confirm_new_password"] = password
        val service = MelrazoApiService.create()
        service.postNewPassword(
            NetworkingUtils.getAuthToken(context),
            NetworkingUtils.getClientId(context), body
        ).enqueue(
            SetPasswordCallback(
                viewModel
            )
        )
    }

    /**
     * ChangePasswordViewModel calls this only after its readiness check has required the confirm
     * field to equal the new password.
     */
    fun changePassword(context: Context,password: String,oldPassword:String, viewModel:LoadingRequestListener){
        val body = HashMap<String, String>()
        body["current_password"] = oldPassword
        body["new_password"] = password
        body["confirm_new_password"]  = password
        val service = MelrazoApiService.create()
        service.postNewPassword(
            NetworkingUtils.getAuthToken(context),
            NetworkingUtils.getClientId(context), body
        ).enqueue(
            ChangePasswordCallback(viewModel)
        )
    }

    class SetPasswordCallback(private val viewModel: LoadingRequestListener) :Callback<Void> {
        override fun onResponse(call: Call<Void>, response: Response<Void>) {
            // Only a status of exactly 200 counts as success. A 201 or 204, for example, goes to
            // requestFailed.
            if(response.code() == 200)
                viewModel.requestComplete()
            else
                viewModel.requestFailed()
        }

        /**
         * A transport error, such as no connection or a timeout, is reported the same way as a
         * rejected change.
         */
        override fun onFailure(call: Call<Void>, t: Throwable) {
            viewModel.requestFailed()
        }

    }

    class ChangePasswordCallback(private val viewModel: LoadingRequestListener) :Callback<Void> {
        override fun onResponse(call: Call<Void>, response: Response<Void>) {
            if(response.code() == 200)
                viewModel.requestComplete()
            else
                viewModel.requestFailed()
        }

        override fun onFailure(call: Call<Void>, t: Throwable) {
            viewModel.requestFailed()
        }

    }
}
