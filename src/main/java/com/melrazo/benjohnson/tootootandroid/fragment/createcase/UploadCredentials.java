/*
 * Reads the stored auth token and client ID from secure preferences through StorageUtils. Each
 * public getter delegates to a private reader that looks up a fixed key.
 */
package com.melrazo.benjohnson.tootootandroid.fragment.createcase;

import android.content.Context;

import com.melrazo.benjohnson.tootootandroid.utils.StorageUtils;

public final class UploadCredentials {
    public static final String getAuthToken(Context context) {
        return readAuthToken(context);
    }

    /**
     * The key "authToken" has to match the key the token was stored under.
     */
    private static final String readAuthToken(Context context) {
        return StorageUtils.Companion.getSecurePref("authToken", context);
    }

    public static final String getClientId(Context context) {
        return readClientId(context);
    }

    private static final String readClientId(Context context) {
        return StorageUtils.Companion.getSecurePref("clientId", context);
    }
}
