package com.melrazo.benjohnson.tootootandroid.shadows

import com.google.firebase.iid.FirebaseInstanceId
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Part of the device that Robolectric stands in for: Google Play services, which issue the device's
 * push token. A test issues it by setting [token].
 */
@Implements(FirebaseInstanceId::class)
class ShadowFirebaseInstanceId {
    @Implementation
    fun getToken(): String? = token

    companion object {
        var token: String? = null
    }
}
