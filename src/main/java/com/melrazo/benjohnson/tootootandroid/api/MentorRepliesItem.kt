/*
 * Gson-mapped model of one reply in a case thread, with display helpers. formatTimeStamp parses
 * createdAt with the pattern "yyyy-MM-dd HH:mm:ss", loads the result into a Calendar and rewrites
 * it as day with ordinal suffix, full month name and 24-hour time. sideText puts the author's name
 * above that string. isReceivedMessage and isSentMessage split non-note replies by whether the
 * author name equals "user".
 */
package com.melrazo.benjohnson.tootootandroid.api

import com.google.gson.annotations.SerializedName

import java.text.SimpleDateFormat
import java.util.Calendar

data class MentorRepliesItem(

		@field:SerializedName("id")
		val id: Long,

		@field:SerializedName("note")
		val note: Boolean = false,

		@field:SerializedName("attachment")
		val attachment: Boolean = false,

		@field:SerializedName("author")
		val author: Author,

		@field:SerializedName("created_at")
		val createdAt: String = "",

		@field:SerializedName("deleted_at")
		val deletedAt: String?,

		@field:SerializedName("deleted_by")
		val deletedBy: String?,

		@field:SerializedName("read_by_user")
		val readByUser: Boolean,

		@field:SerializedName("message")
		var message: String = ""
) {

	private fun getCurrentDateInSpecificFormat(calendar: Calendar): String {
		val dayNumberSuffix = getDayNumberSuffix(calendar.get(Calendar.DAY_OF_MONTH))
		// The suffix is quoted, so SimpleDateFormat prints it literally: 3 March at 14:05 becomes
		// " 3rd March 14:05", including the leading space.
		val dateFormat = SimpleDateFormat(" d'$dayNumberSuffix' MMMM HH:mm")
		return dateFormat.format(calendar.getTime())
	}

	// Ordinal suffix for a day of the month
	private fun getDayNumberSuffix(day: Int): String {
		// 11, 12 and 13 take "th" even though they end in 1 to 3, so 12 gives "th" while 22 gives
		// "nd".
		if (day in 11..13) {
			return "th"
		}
		return when (day % 10) {
			1 -> "st"
			2 -> "nd"
			3 -> "rd"
			else -> "th"
		}
	}

	fun formatTimeStamp(): String {
		val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(createdAt)
		val calendar = Calendar.getInstance()
		calendar.time = date
		return getCurrentDateInSpecificFormat(calendar)
	}

	val sideText: String get() {
		return " Sent by ${author.name}\n${formatTimeStamp()}"
	}

	var sent = false

	val isNote: Boolean get() {
		return this.note
	}

	val isReceivedMessage: Boolean get() {
		return author.name == "user" && !note
	}

	val isSentMessage: Boolean get() {
		return !author.name.equals("user") && !note
	}

}
