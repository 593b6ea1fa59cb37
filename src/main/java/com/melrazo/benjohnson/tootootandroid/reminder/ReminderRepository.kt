/*
 * Sends a reminder's note and date to the server for one case and reports the result to a
 * DatePickerRequestListener. saveReminder puts both values in a form map, builds the request with
 * the stored auth token and client id, and enqueues it without blocking. ReminderCallback then
 * calls either requestComplete or requestFailed, and calls neither when the response is null.
 */
package com.melrazo.benjohnson.tootootandroid.reminder

import android.content.Context
import com.melrazo.benjohnson.tootootandroid.api.BooleanResponse
import com.melrazo.benjohnson.tootootandroid.api.MelrazoApiService
import com.melrazo.benjohnson.tootootandroid.utils.NetworkingUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.HashMap

class ReminderRepository {

    fun saveReminder(viewModel: DatePickerRequestListener, context: Context, note:String, date:String, case:String){
        var params =  HashMap<String,String>()
        params["note"]=note
        params["date"]=date

        val service = MelrazoApiService.create()
        val serverRequest = service.postSetReminder(NetworkingUtils.getAuthToken(context), NetworkingUtils.getClientId(context), case, params)
        serverRequest.enqueue(ReminderCallback(viewModel))
    }

    class ReminderCallback(private var callback: DatePickerRequestListener) : Callback<BooleanResponse> {
        override fun onFailure(call: Call<BooleanResponse>, t: Throwable) {
            callback.requestFailed()
        }

        override fun onResponse(call: Call<BooleanResponse>, response: Response<BooleanResponse>?) {
            response?.let {
                // Only the OK status code counts as success. Any other HTTP status, even another
                // 2xx code, is reported as a failure.
                if (it.code() == NetworkingUtils.Companion.NetworkStatusCodes.OK.code){
                    callback.requestComplete()
                }else{
                    callback.requestFailed()
                }

            }
        }
    }
}
