/*
 * Carries one permission name and three flags parsed from JSON by Gson, and writes them into a
 * Parcel so the object can be passed between Android components.
 */
package com.melrazo.benjohnson.tootootandroid.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Permission constructor(val permission: String, @SerializedName("head_mentor") val headMentor: Boolean,
                             val show_cases: Boolean,
                             @SerializedName("show_incidents") val showIncodents: Boolean) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the string first, then the three flags as 1 or 0 in a fixed order; createFromParcel
     * reads them back in exactly this order and treats any nonzero int as true.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(permission)
        parcel.writeInt(if (headMentor) 1 else 0)
        parcel.writeInt(if (show_cases) 1 else 0)
        parcel.writeInt(if (showIncodents) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<Permission> {
        override fun createFromParcel(parcel: Parcel): Permission {
            return Permission(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<Permission?> {
            return arrayOfNulls(size)
        }
    }
}
