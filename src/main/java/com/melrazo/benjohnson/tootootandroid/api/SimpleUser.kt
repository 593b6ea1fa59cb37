/*
 * A selectable entry for person lists, whose id falls back to 0 when mentorId is null.
 */
package com.melrazo.benjohnson.tootootandroid.api

import com.google.gson.annotations.SerializedName

data class SimpleUser(
    @SerializedName("mentor_id") var mentorId: Long?,
    @SerializedName("fullname") var fullName: String,
    @SerializedName("tag") var tag: String?) {

    var selected: Boolean = false

    val id: Long get() {
        return if (mentorId != null) mentorId!! else 0L
    }

    /**
     * Appends the tag after a dash only when it is present and non-empty, giving "Name - Tag".
     */
    fun getName(): String {
        if (tag == null || tag!!.isEmpty()) {
            return fullName
        } else {
            return "${fullName} - ${tag}"
        }
    }
}
