/*
 * Gson maps a location's JSON id and name onto this immutable pair.
 */
package com.melrazo.benjohnson.tootootandroid.api

import com.google.gson.annotations.SerializedName

data class LocationResponse(
    @SerializedName("location_id") val locationId: Int,
    @SerializedName("name") val name: String
)
