/*
 * A student record from the server with an id, full name and tag, each nullable and null by
 * default.
 */
package com.melrazo.benjohnson.tootootandroid.api

import com.google.gson.annotations.SerializedName

data class StudentResponse(@SerializedName("user_id") var id: Long? = null,
                           @SerializedName("full_name") var fullName: String? = null,
                           @SerializedName("tag") var tag: String? = null) {
}
