/*
 * Gson fills the fields from the details response, and the Parcelable members carry a user between
 * screens in intents and bundles.
 */
package com.melrazo.benjohnson.tootootandroid.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The logged-in user of the details response. last_login is "yyyy-MM-dd HH:mm:ss" or absent.
 */
data class User(
        val id: Long,
        val name: String,
        @SerializedName("last_login") val lastLogin: String?
) : Parcelable {

    /**
     * Parses lastLogin in the UK locale and formats it after the prefix as the day, short month,
     * year and 24-hour time; a null or unparsable value gives an empty string with no prefix.
     */
    private fun formatLastLogin(prefix: String): String {
        val date = lastLogin?.let {
            try { SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK).parse(it) } catch (e: Exception) { null }
        } ?: return ""
        return prefix + SimpleDateFormat("d MMM yyyy, HH:mm", Locale.UK).format(date)
    }

    fun formatLastLoggedIn(): String = formatLastLogin("Last logged in ")

    fun formatLastLoggedInMentor(): String = formatLastLogin("Last active ")

    /**
     * The write order here (id, name, lastLogin) must match the read order in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(lastLogin)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User =
                User(parcel.readLong(), parcel.readString()!!, parcel.readString())

        override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
    }
}
