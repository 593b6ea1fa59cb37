/*
 * Registers and unregisters this device with the Melrazo API so that it receives push
 * notifications. register reads the device UUID and the current Firebase token and stores the
 * token under "FirebaseToken". It then posts both values, along with the auth token and client id.
 * unregister sends only the UUID, and only when that key exists. Both requests are enqueued
 * asynchronously. RegisterCallback sets the "notificationsRegistered" flag to true and
 * UnregisterCallback sets it to false, each only on an OK status. Any exception thrown inside
 * register is printed and swallowed.
 */
package com.melrazo.benjohnson.tootootandroid

import android.content.Context
import android.util.Log
import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.annotations.SerializedName
import com.melrazo.benjohnson.tootootandroid.api.BooleanResponse
import com.melrazo.benjohnson.tootootandroid.api.MelrazoApiService
import com.melrazo.benjohnson.tootootandroid.utils.AppUtils
import com.melrazo.benjohnson.tootootandroid.utils.NetworkingUtils
import com.melrazo.benjohnson.tootootandroid.utils.StorageUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FirebaseManager {


    companion object {

        fun register(context: Context) {
            try {
                val uuid = AppUtils.getOrCreateUuid(context)
                // If no token is available yet, !! throws here. The catch below then ends the call
                // before anything is stored or sent.
                val firebaseToken = FirebaseInstanceId.getInstance().token!!
                RegisterRequestBody(uuid, firebaseToken)
                // Kept so that logging out unregisters this token.
                StorageUtils.putStringPref(firebaseToken, "FirebaseToken", context)

                // The token is read again here. An empty token stops the call at this point, after
                // it has already been saved.
                if (FirebaseInstanceId.getInstance().token.isNullOrEmpty()) return


                // The request body carries the UUID and token as read again at this moment.
                // enqueue returns at once, and RegisterCallback handles the result later.
                MelrazoApiService.create()
                        .postRegisterPushNotifications(NetworkingUtils.getAuthToken(context), NetworkingUtils.getClientId(context),
                                RegisterRequestBody(AppUtils.getOrCreateUuid(context), FirebaseInstanceId.getInstance().token!!))
                        .enqueue(RegisterCallback(context))
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }


        /** Forgets this device's push registration on logout. */
        fun clearData(context: Context) {
            unregister(context)
        }

        fun unregister(context: Context) {
            // Only the presence of the key is checked, not its value. The stored token is not
            // sent; the body holds the device UUID alone.
            if (StorageUtils.hasKey(context, "FirebaseToken")) {
                MelrazoApiService.create().unRegisterPushNotifications(NetworkingUtils.getAuthToken(context), NetworkingUtils.getClientId(context), UnRegisterRequestBody(AppUtils.getOrCreateUuid(context))).enqueue(UnregisterCallback(context))
            }
        }


    }

    /**
     * Gson fills the JSON keys device_id and device_token from these private fields by reflection.
     */
    data class RegisterRequestBody(
            @field:SerializedName("device_id") private val device_id: String,
            @field:SerializedName("device_token") private val device_token: String)

    data class UnRegisterRequestBody(
            @field:SerializedName("device_id") private val device_id: String)

    internal class RegisterCallback(private val context: Context) : Callback<BooleanResponse> {

        override fun onResponse(call: Call<BooleanResponse>?, response: Response<BooleanResponse>?) {
            // Only the OK status code counts as success. Any other code, such as 401, is logged
            // with the code appended, and the flag stays unchanged.
            if (response!!.code() == NetworkingUtils.Companion.NetworkStatusCodes.OK.code) {
                StorageUtils.putBooleanPref(true, "notificationsRegistered", context)
            } else {
                Log.d("Notification register", "Notifications register failed" + response.code())
            }
        }

        override fun onFailure(call: Call<BooleanResponse>?, t: Throwable?) {
            // A transport failure leaves "notificationsRegistered" as it was.
            t?.printStackTrace()
        }
    }

    internal class UnregisterCallback(private val context: Context) : Callback<BooleanResponse> {
        override fun onResponse(call: Call<BooleanResponse>?, response: Response<BooleanResponse>?) {
            if (response!!.code() == NetworkingUtils.Companion.NetworkStatusCodes.OK.code) {
                // The flag is cleared only when the server confirms with OK.
                StorageUtils.putBooleanPref(false, "notificationsRegistered", context)
            } else {
                Log.d("Notification register", "Notifications register failed" + response.code())
            }
        }

        override fun onFailure(call: Call<BooleanResponse>?, t: Throwable?) {
            t!!.printStackTrace()

        }
    }

}
