/*
 * Pairs a severity id with its name, and can present it as a SimpleUser that has no tag.
 */
package com.melrazo.benjohnson.tootootandroid.api

import com.google.gson.annotations.SerializedName

data class Severity(@SerializedName("severity_id") val id: Long,
                       @SerializedName("name") val name : String) {
    fun asSimpleUserType() : SimpleUser {
       return SimpleUser(id, name, null);
    }
}
