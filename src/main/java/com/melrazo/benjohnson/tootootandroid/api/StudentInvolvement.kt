/*
 * Describes a student's involvement by id, name, tag and role. Each field is nullable and stays
 * null when it is not given.
 */
package com.melrazo.benjohnson.tootootandroid.api

import com.google.gson.annotations.SerializedName

data class StudentInvolvement(@SerializedName("user_id") var id: Long? = null,
                              @SerializedName("full_name") var name: String? = null,
                              @SerializedName("tag") var tag: String? = null,
                              @SerializedName("role") var role: String? = null)
