/*
 * Sends a new-tenant registration to the API service and reports the outcome to the given
 * LoginRequestListener.
 */
package com.melrazo.benjohnson.tootootandroid.school

import com.melrazo.benjohnson.tootootandroid.api.BooleanResponse
import com.melrazo.benjohnson.tootootandroid.api.MelrazoApiService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TenantRepository {
    fun registerTenant(fullName : String, email : String, age : String, school : String, city : String, viewModel : LoginRequestListener) {
        val map = hashMapOf<String, String>()
        map["name"] = fullName
        map["email"] = email
        map["age"] = age
        // The school value goes out under the key "organisation"; the other keys match their field
        // names.
        map["organisation"] = school
        map["city"] = city

        val call = MelrazoApiService.create().postNewTenant(map)
        // enqueue runs the request asynchronously, and on Android, Retrofit delivers the callback
        // on the main thread, so the listener can update the UI.
        call.enqueue(PostTenantCallback(viewModel))
    }

    /**
     * A nested class rather than an inner one: it holds only the listener, and keeps it until the
     * call completes.
     */
    class PostTenantCallback(private val viewModel : LoginRequestListener) : Callback<BooleanResponse> {
        /**
         * Retrofit calls onResponse for every HTTP reply, whatever its status, so a refusal is
         * told apart here. onFailure covers only network or conversion errors.
         */
        override fun onResponse(call: Call<BooleanResponse>, response: Response<BooleanResponse>) {
            if (response.isSuccessful) viewModel.requestSuccesful() else viewModel.requestFailed()
        }

        override fun onFailure(call: Call<BooleanResponse>, t: Throwable) {
            viewModel.requestFailed()
        }
    }

}
