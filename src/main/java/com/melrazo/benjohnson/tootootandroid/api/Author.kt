/*
 * Gson-mapped name, id and tag; every field defaults to an empty string or 0.
 */
package com.melrazo.benjohnson.tootootandroid.api

import com.google.gson.annotations.SerializedName

data class Author(

	@SerializedName("name")
	val name: String = "",

	@SerializedName("id")
	val id: Int =0,

	@SerializedName("tag")
	val tag: String = ""
)
