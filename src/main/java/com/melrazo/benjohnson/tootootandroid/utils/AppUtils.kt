/*
 * Groups app helpers in a companion object: PIN screening against a fixed list, date parsing and
 * formatting, keyboard control, analytics logging, distance text and a persisted device
 * identifier. The only mutable value is the session timeout. setSessionTimeoutHours changes it and
 * isLastUpdatedExpired reads it, so a new value applies to every later expiry check.
 * getCurrentDateTime writes strings in the same "yyyy-MM-dd HH:mm:ss" pattern that
 * isLastUpdatedExpired and formatDisplayDate parse, so its output can be passed straight back to
 * them.
 */
package com.melrazo.benjohnson.tootootandroid.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.melrazo.benjohnson.tootootandroid.MelrazoApplication
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID

class AppUtils {

    companion object {

        /**
         * Number of hours a stored timestamp stays valid. It is held only in memory and is not
         * persisted, so each new process starts again at 24.
         */
        private var sessionTimeoutHours = 24

        private val commonPinCodes = arrayOf(
            "1234",
            "1111",
            "0000",
            "1212",
            "7777",
            "1004",
            "2000",
            "4444",
            "2222",
            "6969"
        )

        fun getRequestCode(): Int {
            return 2054
        }

        fun getCommonPinCodes(): Array<String> {
            return commonPinCodes
        }

        fun getSessionTimeoutHours(): Int {
            return sessionTimeoutHours
        }

        /**
         * This is an exact, case-sensitive string match against the list: "1234" gives true, while
         * "12345" or " 1234" gives false.
         */
        fun isCommonPin(pincode: String): Boolean {
            getCommonPinCodes().forEach {
                if (pincode == it) {
                    return true
                }
            }
            return false
        }

        @SuppressLint("SimpleDateFormat")
        fun isCutoffDateInFuture(): Boolean {

            val sdf = SimpleDateFormat("dd/MM/yyyy")
            val cutOffDate = sdf.parse("01/01/2019")

            val nowDate = Date()

            return cutOffDate.after(nowDate)
        }

        /**
         * Logs the standard login event with the success flag set. Any exception is printed and
         * swallowed rather than rethrown.
         */
        fun logLoginEvent(name: String, value: String) {
            try {
                val firebaseAnalytics = MelrazoApplication.instance.let { FirebaseAnalytics.getInstance(it) }

                val bundle = Bundle()
                bundle.putBoolean(FirebaseAnalytics.Param.SUCCESS, true)
                bundle.putString("name", value)
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN, bundle)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * The event name comes from the caller, with spaces turned into underscores, and the value
         * goes under the "name" parameter. Any failure is printed and swallowed.
         */
        fun logEvent(name: String, value: String) {
            try {
                val bundle = Bundle()
                bundle.putString("name", value)
                // Analytics takes only letters, digits and underscores in a name.
                FirebaseAnalytics.getInstance(MelrazoApplication.instance).logEvent(name.replace(' ', '_'), bundle)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun hideKeyboard(view: View?) {
            // A null view, or a missing input method service, makes this a no-op.
            view?.let {
                (it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.let { inputmethodmanager ->
                    inputmethodmanager.hideSoftInputFromWindow(it.windowToken, 0)
                }
            }
        }

        fun toggleKeyboard(view: View) {
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Flips the soft keyboard between shown and hidden using the view's application window
            // token. The cast here is non-null, so a missing service throws instead of being
            // skipped.
            imm.toggleSoftInputFromWindow(view.applicationWindowToken, InputMethodManager.SHOW_FORCED, 0)
        }

        @SuppressLint("SimpleDateFormat")
        fun isLastUpdatedExpired(lastUpdated: String): Boolean {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            // parse throws a ParseException if the text does not fit the pattern.
            val lastUpdatedDate = sdf.parse(lastUpdated)
            val nowDate = Date()
            // With the default 24 hours this is 24*60*60*1000 = 86,400,000 ms.
            val timeout = getSessionTimeoutHours() * 60 * 60 * 1000
            // Expired means older than the timeout. With 24 hours, a value 25 hours old returns
            // true and one 23 hours old returns false.
            return lastUpdatedDate.time < nowDate.time - timeout
        }

        @SuppressLint("SimpleDateFormat")
        fun getCurrentDateTime(): String {
            val date = Date()
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            return sdf.format(date)
        }

        @SuppressLint("SimpleDateFormat")
        fun formatDisplayDate(date: String): String {
            val initial = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val parsed = initial.parse(date)
            // Reparses the stored pattern and keeps only the day, month and year; the time part is
            // dropped.
            return SimpleDateFormat("dd/MM/yyyy").format(parsed)
        }

        fun formatDistance(distance: Long): String {
            // Integer division truncates: 1500 gives "1 KM", 1000 gives "1 KM" and 999 gives "999
            // Meters".
            return if (distance >= 1000)
                ((distance / 1000).toString() + " KM")
            else distance.toString() + " Meters"
        }


        fun getOrCreateUuid(context: Context): String {
            if (StorageUtils.hasKey(context, "uuidKey")) {
                return StorageUtils.getStringPref(context, "uuidKey")
            } else {
                // The id is the current epoch milliseconds followed directly by a random UUID,
                // with no separator. It is saved under "uuidKey", so every later call returns the
                // same value.
                val uuid = System.currentTimeMillis().toString() + UUID.randomUUID()
                StorageUtils.putStringPref(uuid, "uuidKey", context)
                return uuid
            }
        }

        fun setSessionTimeoutHours(hours: Int) {
            sessionTimeoutHours = hours
        }

    }
}
