/*
 * Holds one mentor case as Gson reads it from JSON, carries it between Android components as a
 * Parcel, and turns its fields into display text. writeToParcel and the Parcel constructor share
 * one field order, and presence ints guard the nullable active flag and assigned mentor.
 * formatLastMessageDate uses createdAt when lastUpdated is empty, parses the timestamp, and
 * renders it through getCurrentDateInSpecificFormat, which adds an English ordinal suffix from
 * getDayNumberSuffix.
 */
package com.melrazo.benjohnson.tootootandroid.api

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.text.SimpleDateFormat
import java.util.Calendar

data class MentorCase(
    @SerializedName("last_updated") var lastUpdated: String ="",
    @SerializedName("latest_message") var latestMessage: String ="",
    @SerializedName("origin") val origin: String ="",
    @SerializedName("linked_mentors") val linkedMentors: Int = 0,
    @SerializedName("created_at") val createdAt: String = "",
    @SerializedName("active") val active: Boolean? = false,
    @SerializedName("assigned_mentor") val assignedMentor: AssignedMentor?,
    @SerializedName("location") val location: String ="",
    @SerializedName("id") var id: Long =0,
    @SerializedName("awaiting_reply") val awaitingReply: Boolean = false,
    @SerializedName("linked") val linked: Boolean = false,
    @SerializedName("author_id") val authorId: Int = 0,
    @SerializedName("title") val title: String = "",
    @SerializedName("severity") val severity: String? = "",
    @SerializedName("resolved_message") var resolvedMessage: String = "",
    @SerializedName("status") val status: String = ""
):Parcelable {
    /**
     * The read order must mirror writeToParcel field for field. A nullable value is preceded by a
     * presence int, where 0 means null and 1 means the value follows. A text the server left out
     * was stored as null by Gson, and is read back as "".
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: "",
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if (parcel.readInt() != 0) AssignedMentor.CREATOR.createFromParcel(parcel) else null,
        parcel.readString() ?: "",
        parcel.readLong(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    ) {
    }

    /**
     * This order is the contract the Parcel constructor reads by, so a new field must go in at the
     * same position in both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(lastUpdated)
        parcel.writeString(latestMessage)
        parcel.writeString(origin)
        parcel.writeInt(linkedMentors)
        parcel.writeString(createdAt)
        // Writes 0 for null, or 1 followed by the flag as 1 or 0, so a null active survives the
        // round trip.
        active?.let {
            parcel.writeInt(1)
            parcel.writeInt(if(it) 1 else 0)
        } ?: parcel.writeInt(0)
        // The mentor's own fields follow the 1 marker, and AssignedMentor.CREATOR reads them back.
        assignedMentor?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(location)
        parcel.writeLong(id)
        parcel.writeInt(if (awaitingReply) 1 else 0)
        parcel.writeInt(if (linked) 1 else 0)
        parcel.writeInt(authorId)
        parcel.writeString(title)
        // severity is the only string read back without a "" fallback, so a null here stays null.
        parcel.writeString(severity)
        parcel.writeString(resolvedMessage)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    private fun getCurrentDateInSpecificFormat(calender: Calendar): String {
        val dayNumberSuffix = getDayNumberSuffix(calender.get(Calendar.DAY_OF_MONTH))
        // The suffix is quoted so SimpleDateFormat prints it literally. Day 22 builds the pattern
        // d'nd' MMMM yyyy.
        val dateFormat = SimpleDateFormat("d'$dayNumberSuffix' MMMM yyyy")
        return dateFormat.format(calender.time)
    }

    /**
     * 11, 12 and 13 are caught first so they get th. Otherwise the last digit decides: 21 gives
     * st, 23 gives rd, 30 gives th.
     */
    private fun getDayNumberSuffix(day: Int): String {
        return when {
            day in 11..13 -> {
                "th"
            }
            day % 10 == 1 -> {
                "st"
            }
            day % 10 == 2 -> {
                "nd"
            }
            day % 10 == 3 -> {
                "rd"
            }
            else -> {
                "th"
            }
        }
    }

    fun formatLastMessageDate(): String {
        // This assignment sticks, so later calls and writeToParcel see createdAt as lastUpdated.
        if (this.lastUpdated.isEmpty()) {
            this.lastUpdated = this.createdAt
        }
        val dtStart = this.lastUpdated

        // Uses the default time zone and locale. parse throws ParseException if the text does not
        // start with a date in this pattern, as with an empty string.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val date = format.parse(dtStart)

        val cal = Calendar.getInstance()
        cal.time = date

        return getCurrentDateInSpecificFormat(cal)
    }

    fun getCaseAssignedTo(): String {
        // Shows Unassigned when no mentor is assigned.
        return this.assignedMentor?.fullname ?: "Unassigned"
    }

    /**
     * An empty title shows the id instead, so id 42 gives "Case ID - 42".
     */
    val caseTitle: String get() {
      return  if(this.title.isEmpty()) {
            "Case ID - ${this.id}"
        } else this.title
    }

    companion object CREATOR : Parcelable.Creator<MentorCase> {
        override fun createFromParcel(parcel: Parcel): MentorCase {
            return MentorCase(parcel)
        }

        override fun newArray(size: Int): Array<MentorCase?> {
            return arrayOfNulls(size)
        }
    }

}
