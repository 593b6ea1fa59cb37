/*
 * Reports whether a context holds every given runtime permission. hasPermission is a
 * one-permission shortcut over hasPermissions.
 */
package com.melrazo.benjohnson.tootootandroid.utils

import android.annotation.TargetApi
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.core.content.ContextCompat

/**
 * Utility class to check for system permissions
 */
object PermissionUtils {

    @TargetApi(Build.VERSION_CODES.M)
    fun hasPermission(context: Context?, permission: String): Boolean {
        return hasPermissions(context, permission)
    }

    @TargetApi(Build.VERSION_CODES.M)
    fun hasPermissions(context: Context?, vararg perms: String): Boolean {
        // Below API 23 this returns true without checking anything, so even a null context passes.
        if (Build.VERSION.SDK_INT < 23) {
            Log.w("ContentValues", "hasPermissions: API version < M, returning true by default")
            return true
        }

        if (context == null)
            throw IllegalArgumentException("Can't check permissions for null context")

        // Stops at the first permission that is not granted. An empty list returns true.
        for (perm in perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }
}
