/*
 * Handles incoming FCM data messages. The JSON stored under the "custom" key is parsed with Gson
 * into Notification and CustomData. When no callback is set, it posts a system notification whose
 * tap opens LoginActivity with the case id as an extra. When a callback is set, the parsed message
 * goes to handleNotification instead. A token refresh reruns FirebaseManager.register. Any parsing
 * or lookup failure is printed and the message is dropped.
 */
package com.melrazo.benjohnson.tootootandroid

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.melrazo.benjohnson.tootootandroid.activity.login.LoginActivity
import com.melrazo.educationtwo.R

class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * A fixed id, so each new notification replaces the previous one in the tray instead of
     * stacking.
     */
    private val notificationId = 1

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        try {
            val gson = Gson()
            // If the "custom" key is missing, fromJson receives null and returns null. The later
            // customData access then throws, and the catch below handles it.
            val notification = gson.fromJson(remoteMessage.data["custom"], Notification::class.java)

            if (callback == null) {
                val data = notification.customData!!
                val intent = Intent(this, LoginActivity::class.java).apply {
                    // The case id travels as a string; for example, case 42 becomes the extra
                    // "42".
                    putExtra("notificationExtra", data.caseId.toString())
                }
                showNotification(data, intent)
                return
            }
            handleNotification(notification)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * The JSON key contains a space, "custom data", so it must match the payload exactly.
     */
    data class Notification(@field:SerializedName("custom data") val customData: CustomData?) {
    }

    class CustomData(@field:SerializedName("case_id") val caseId: Long, val message: String?)

    /** Shows [data]'s message; tapping it opens [intent], which leads to the case once the app is unlocked. */
    private fun showNotification(data: CustomData, intent: Intent) {
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        /**
         * Channels exist only from API 26. Creating an existing channel again leaves it in place.
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel("cases", "Cases", NotificationManager.IMPORTANCE_HIGH))
        }
        val notification = NotificationCompat.Builder(this, "cases")
            .setSmallIcon(R.drawable.ic_send)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(data.message)
            .setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivity(this, data.caseId.toInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT))
            .build()
        manager.notify(notificationId, notification)
    }

    /** A new device token is registered for the user who is logged in. */
    override fun onNewToken(token: String) {
        FirebaseManager.register(this)
    }

    companion object {
        /**
         * Whether this is null decides whether onMessageReceived shows a system notification or
         * calls handleNotification.
         */
        var callback: EmptyMarker? = null

        private val TAG = "FCM Service"

        fun handleNotification(notification: Notification?) {
            // Nothing happens without a callback. With one, a null notification throws inside the
            // try and is only printed.
            if (callback != null) {
                try {
                    notification!!.customData
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            callback
        }
    }
}
