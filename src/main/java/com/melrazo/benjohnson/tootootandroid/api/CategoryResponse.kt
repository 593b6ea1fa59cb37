/*
 * Maps the JSON keys category_id and name onto mutable id and name properties.
 */
package com.melrazo.benjohnson.tootootandroid.api

import com.google.gson.annotations.SerializedName

data class CategoryResponse(
    @SerializedName("category_id")
    var id: Long,
    @SerializedName("name")
    var name: String
)
