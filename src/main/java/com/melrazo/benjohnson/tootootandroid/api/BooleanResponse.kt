/*
 * Holds one success flag; with no SerializedName, the JSON key is success.
 */
package com.melrazo.benjohnson.tootootandroid.api

data class BooleanResponse(
        val success: Boolean
)
