/*
 * Holds an optional encryption key and optional custom keys, mapped from snake_case JSON names by
 * Gson. It writes both to a Parcel and reads them back in the same order.
 */
package com.melrazo.benjohnson.tootootandroid.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Intercom(
        @SerializedName("encryption_key") val encryptionKey: String?,
        @SerializedName("custom_keys") val customKeys: IntercomCustomKeys?
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(encryptionKey)
        // A 1 or 0 flag comes before the custom keys so the reader can tell null apart from data
        // that is present.
        if(customKeys != null){
            parcel.writeInt(1)
            customKeys.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Intercom> {
        override fun createFromParcel(parcel: Parcel): Intercom {
            // Reads the key string first, then the flag and optional custom keys, in the order
            // writeToParcel used.
            return Intercom(
                    parcel.readString(),
                    if(parcel.readInt() != 0) IntercomCustomKeys.createFromParcel(parcel) else null
            )
        }


        override fun newArray(size: Int): Array<Intercom?> {
            return arrayOfNulls(size)
        }
    }
}
