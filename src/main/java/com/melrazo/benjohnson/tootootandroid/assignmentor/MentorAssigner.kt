/*
 * Sends a mentor reassignment for a case as an asynchronous Retrofit call. The mentor id and note
 * travel as a string map, along with the auth token and client id read from the context. The
 * listener receives requestComplete only when the HTTP status equals the OK code, and
 * requestFailed for any other status or a transport failure.
 */
package com.melrazo.benjohnson.tootootandroid.assignmentor

import android.content.Context
import com.melrazo.benjohnson.tootootandroid.api.BooleanResponse
import com.melrazo.benjohnson.tootootandroid.api.SimpleUser
import com.melrazo.benjohnson.tootootandroid.api.MelrazoApiService
import com.melrazo.benjohnson.tootootandroid.utils.NetworkingUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MentorAssigner {

    fun assignMentor(user: SimpleUser?, note: String, context: Context, caseId: String, viewModel: MessagingRequestListener) {

        val map: HashMap<String, String> = HashMap()
        // The mentor must already be chosen, and the view model shows the Done button only after a
        // non-null mentor is selected.
        map["mentor_id"] = user!!.id.toString()
        map["note"] = note

        val service = MelrazoApiService.create()
        val api = service.putNewMentorAssignedToCase(NetworkingUtils.getAuthToken(context), NetworkingUtils.getClientId(context), caseId, map)
        api.enqueue(object : Callback<BooleanResponse>{
            override fun onResponse(call: Call<BooleanResponse>?, response: Response<BooleanResponse>?) {
                // Only the status code is checked, so the BooleanResponse body does not affect
                // success.
                if (response!!.code() == NetworkingUtils.Companion.NetworkStatusCodes.OK.code){
                    viewModel.requestComplete()
                } else viewModel.requestFailed()
            }
            override fun onFailure(call: Call<BooleanResponse>?, t: Throwable?) {
                viewModel.requestFailed()
                t?.printStackTrace()
            }
        })
    }



}
