package com.melrazo.benjohnson.tootootandroid.shadows

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Where the analytics events go instead of Google's servers, which Robolectric's device cannot reach:
 * each event the app logs, by name, with its parameters.
 */
@Implements(FirebaseAnalytics::class)
class ShadowFirebaseAnalytics {
    @Implementation
    fun logEvent(name: String, params: Bundle?) {
        events.add(name to params)
    }

    companion object {
        val events = mutableListOf<Pair<String, Bundle?>>()
    }
}
