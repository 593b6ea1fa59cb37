/*
 * Holds one tenant's record, with Gson mapping disable_attachments, and lets Android pass it
 * between components as a Parcelable. writeToParcel flattens the constructor fields in a fixed
 * order, and CREATOR.createFromParcel reads them back in that same order to rebuild the Tenant.
 * Booleans travel as ints, and the nullable disableAttachments gets an extra presence int so null
 * survives the round trip.
 */
package com.melrazo.benjohnson.tootootandroid.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Tenant(
        var id: String?,
        var name : String = "",
        var subdomain: String?,
        var city: String?,
        var alarm: String?,
        var parents: Boolean,
        var sandboxed: Boolean,
        var longitude: String?,
        var latitude: String?,
        var support: Boolean,
        @SerializedName("disable_attachments") var disableAttachments: Boolean?) : Parcelable {

    /**
     * Set after construction and left out of the parcel, so a Tenant rebuilt from a parcel has
     * null here and an empty string in the formatted field; being outside the constructor, neither
     * field affects equals, hashCode or copy.
     */
    var locationDistance : Float? = null
    var locationDistanceFormatted : String? = ""

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.id)
        parcel.writeString(this.name)
        parcel.writeString(this.subdomain)
        parcel.writeString(this.city)
        parcel.writeString(this.alarm)
        // Booleans are stored as 1 or 0 and read back with non-zero meaning true.
        parcel.writeInt(if(this.parents) 1 else 0)
        parcel.writeInt(if(this.sandboxed) 1 else 0)
        parcel.writeString(this.longitude)
        parcel.writeString(this.latitude)
        parcel.writeInt(if(this.support) 1 else 0)
        // A presence flag precedes the value; a null value writes only the flag
        val disableAttachments = this.disableAttachments
        if(disableAttachments != null) {
            parcel.writeInt(1)
            parcel.writeInt(if(disableAttachments) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<Tenant> = object : Parcelable.Creator<Tenant> {
            override fun createFromParcel(`in`: Parcel): Tenant {

                // Each read mirrors the write order in writeToParcel; reordering either side
                // shifts every later value.
                val id : String? = `in`.readString()
                val name : String? = `in`.readString()
                val subdomain : String? = `in`.readString()
                val city : String? = `in`.readString()
                val alarm : String? = `in`.readString()
                val parents : Boolean = `in`.readInt() != 0
                var sandboxed : Boolean =  `in`.readInt() != 0
                var longitude : String? = `in`.readString()
                var latitude : String? = `in`.readString()
                val support : Boolean = `in`.readInt() != 0
                // A flag of 0 leaves disableAttachments null and reads no value int after it.
                val exists = `in`.readInt() != 0
                var disableAttachments : Boolean? = null
                if(exists){ disableAttachments = `in`.readInt() != 0 }

                // writeToParcel writes name from a non-null String, so the !! holds for its
                // parcels; a null read there throws.
                var tenant = Tenant(
                        id,
                        name!!,
                        subdomain,
                        city,
                        alarm,
                        parents,
                        sandboxed,
                        longitude,
                        latitude,
                        support,
                        disableAttachments)
                return tenant
            }

            override fun newArray(size: Int): Array<Tenant?> {
                return arrayOfNulls(size)
            }
        }
    }
}
