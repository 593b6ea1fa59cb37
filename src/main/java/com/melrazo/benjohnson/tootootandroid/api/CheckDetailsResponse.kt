/*
 * Carries the tenant, user, permission, optional Intercom settings, user keys and session id, and
 * turns them into a Parcel and back. The write and read steps follow one fixed field order, so any
 * change to one side must be made on the other as well.
 */
package com.melrazo.benjohnson.tootootandroid.api

import android.os.Parcel
import android.os.Parcelable

data class CheckDetailsResponse(
        val tenant: Tenant,
        val user: User,
        val permission: Permission,
        val intercom: Intercom?,
        val keys: UserKey,
        val session_id: String
): Parcelable{

    /** Whether the mentor may see the cases no mentor is assigned to. */
    var permission_2: Boolean = false

    override fun writeToParcel(dest: Parcel, flags: Int) {
        tenant.writeToParcel(dest, 0)
        user.writeToParcel(dest, 0)
        permission.writeToParcel(dest, 0)
        // A leading 1 or 0 marks whether Intercom data follows, so createFromParcel knows whether
        // to read it; every nested writer gets flags 0.
        if(intercom != null){
            dest.writeInt(1)
            intercom.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        keys.writeToParcel(dest, 0)
        dest.writeString(session_id)
        // permission_2 is not a constructor field, so it goes last and is restored by the also
        // block after construction.
        dest.writeInt(if (permission_2) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    // False for head mentors; otherwise whether the tenant is sandboxed
    fun isHead():Boolean {
        return if(permission.headMentor) false else tenant.sandboxed
    }

    companion object CREATOR : Parcelable.Creator<CheckDetailsResponse> {
        override fun createFromParcel(parcel: Parcel): CheckDetailsResponse {
            // Reads in exactly the order writeToParcel wrote: tenant, user, permission, the flag
            // and optional intercom, keys, session id, then permission_2.
            return CheckDetailsResponse(
                    Tenant.CREATOR.createFromParcel(parcel),
                    User.createFromParcel(parcel),
                    Permission.createFromParcel(parcel),
                    if(parcel.readInt() != 0) Intercom.createFromParcel(parcel) else null ,
                    UserKey.createFromParcel(parcel),
                    parcel.readString()!!
            ).also { it.permission_2 = parcel.readInt() != 0 }
        }

        override fun newArray(size: Int): Array<CheckDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }

}
