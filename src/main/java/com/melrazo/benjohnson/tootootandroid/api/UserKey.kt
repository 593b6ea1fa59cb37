package com.melrazo.benjohnson.tootootandroid.api

import android.os.Parcel
import android.os.Parcelable

/**
 * The details response's "keys" object; the app only carries it along.
 */
class UserKey : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {}

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UserKey> {
        override fun createFromParcel(parcel: Parcel): UserKey = UserKey()

        override fun newArray(size: Int): Array<UserKey?> = arrayOfNulls(size)
    }
}
