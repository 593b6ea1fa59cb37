/*
 * Holds one reply in a case thread as read from JSON, and turns its creation time into a display
 * string with an ordinal day.
 */
package com.melrazo.benjohnson.tootootandroid.api

import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Calendar

data class RepliesItem(@SerializedName("attachment") val attachment: Boolean,
                       @SerializedName("author") val author: String,
                       @SerializedName("created_at") val createdAt: String,
                       @SerializedName("message") var message: String) {

    var sent: Boolean = false

    /**
     * Parses createdAt with the pattern yyyy-MM-dd HH:mm:ss; day 2 of March at 14:05 comes out as
     * " 2nd March 14:05", with a leading space.
     */
    fun formatTimeStamp(): String {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val date = inputFormat.parse(this.createdAt)
        val calendar = Calendar.getInstance()
        calendar.time = date
        return getCurrentDateInSpecificFormat(calendar)
    }

    private fun getCurrentDateInSpecificFormat(currentCalDate: Calendar): String {
        val dayNumberSuffix = getDayNumberSuffix(currentCalDate.get(Calendar.DAY_OF_MONTH))
        // The suffix is quoted inside the pattern, so the formatter treats its letters as literal
        // text and not as date fields.
        val dateFormat = SimpleDateFormat(" d'" + dayNumberSuffix + "' MMMM HH:mm")
        return dateFormat.format(currentCalDate.time)
    }

    private fun getDayNumberSuffix(day: Int): String {
        // Days 11 to 13 take "th" even though they end in 1, 2 or 3, so 12 gives 12th while 22
        // gives 22nd.
        if (day in 11..13) {
            return "th"
        }
        when (day % 10) {
            1 -> return "st"
            2 -> return "nd"
            3 -> return "rd"
            else -> return "th"
        }
    }
}
