/*
 * Mentor record read from the JSON keys mentor_id and full_name and passed between components as a
 * Parcelable. It is written as the id followed by the name.
 */
package com.melrazo.benjohnson.tootootandroid.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AssignedMentor(
    @SerializedName("mentor_id")
    val mentorId: Long = 0,

    @SerializedName("full_name")
    var fullname: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<AssignedMentor> {
        override fun createFromParcel(parcel: Parcel): AssignedMentor {
            // Reads in the same order that writeToParcel writes; a null string read back becomes
            // an empty name, since fullname is non-null.
            return AssignedMentor(parcel.readLong(), parcel.readString() ?: "")
        }

        override fun newArray(size: Int): Array<AssignedMentor?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(mentorId)
        parcel.writeString(fullname)
    }

    override fun describeContents(): Int {
        return 0
    }
}
