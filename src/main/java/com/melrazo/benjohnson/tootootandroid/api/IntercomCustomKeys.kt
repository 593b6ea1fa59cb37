/*
 * Holds four optional text keys and a dfe flag, and passes them between Android components as a
 * Parcel. writeToParcel writes the fields in declaration order, and the Parcel constructor reads
 * them back in that same order.
 */
package com.melrazo.benjohnson.tootootandroid.api

import android.os.Parcel
import android.os.Parcelable

data class IntercomCustomKeys (
    val school: String?,
    val permission: String?,
    val type: String?,
    val platform: String?,
    var dfe: Boolean = false
):Parcelable {
    /**
     * Reads must follow writeToParcel step for step. A null string that was written reads back as
     * null. Any nonzero int becomes a true dfe.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(school)
        parcel.writeString(permission)
        parcel.writeString(type)
        parcel.writeString(platform)
        parcel.writeInt(if (dfe) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IntercomCustomKeys> {
        override fun createFromParcel(parcel: Parcel): IntercomCustomKeys {
            return IntercomCustomKeys(parcel)
        }

        override fun newArray(size: Int): Array<IntercomCustomKeys?> {
            return arrayOfNulls(size)
        }
    }

}
