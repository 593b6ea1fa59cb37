/*
 * Sends a parent registration to the API and reports the outcome to a RegistrationRequestListener.
 * register packs the form values into a string map, creates a service through
 * MelrazoApiService.create and enqueues the call. Because the call is enqueued, register returns
 * before any reply arrives. Later, the nested RegistrationCallback calls registrationSuccessful or
 * registrationFailed on the listener. No state is kept between requests, because each call builds
 * its own map, service and callback.
 */
package com.melrazo.benjohnson.tootootandroid.model

import android.util.Log
import com.melrazo.benjohnson.tootootandroid.api.ParentRegistrationResponse
import com.melrazo.benjohnson.tootootandroid.api.MelrazoApiService
import com.melrazo.benjohnson.tootootandroid.utils.NetworkingUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ParentRegistrationRepository {

    /**
     * Holds the listener for one request. Retrofit calls onResponse for any HTTP reply, error
     * codes included, and onFailure only when no reply was received, such as on a network error.
     */
    class RegistrationCallback(val viewModel: RegistrationRequestListener) :
        Callback<ParentRegistrationResponse> {

        override fun onFailure(call: Call<ParentRegistrationResponse>?, t: Throwable?) {
            val message = t!!.localizedMessage
            viewModel.registrationFailed(message)
            Log.e("Request failed", t.toString())
        }

        override fun onResponse(
            call: Call<ParentRegistrationResponse>?,
            response: Response<ParentRegistrationResponse>?
        ) {

            // Only code() equal to 200 together with a non-null body() counts as success. Every other
            // combination goes to registrationFailed.
            if (response!!.code() == 200 && response.body() != null) {

                viewModel.registrationSuccessful()
            } else {
                // For example, a 400 reply or a 200 reply with an empty body reaches this line,
                // and NetworkingUtils.extractErrorMessage builds the text passed on.
                val failMessage: String = NetworkingUtils.extractErrorMessage(response)
                viewModel.registrationFailed(failMessage)
            }
        }

    }


    fun register(
        fullName: String,
        username: String,
        childsName: String,
        childsTeacher: String,
        email: String,
        password: String,
        tenant: String,
        viewModel: RegistrationRequestListener
    ) {


        val paramMap = HashMap<String, String>()
        paramMap["tenant_id"] = tenant
        paramMap["name"] = fullName
        paramMap["username"] = username
        paramMap["childs_name"] = childsName
        paramMap["childs_teacher"] = childsTeacher
        paramMap["email"] = email
        paramMap["password"] = password
        // The same password fills both fields, since the view model already requires
        // confirmPassword to equal password before calling register.
        paramMap["confirm_password"] = password

        val api = MelrazoApiService.create()
        val getKeyResponse = api.postRegister(paramMap)

        getKeyResponse.enqueue(RegistrationCallback(viewModel))

    }

}
