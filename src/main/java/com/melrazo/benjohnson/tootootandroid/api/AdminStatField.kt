/*
 * Gson-mapped values list, type, title and url; each property defaults to an empty list or an
 * empty string.
 */
package com.melrazo.benjohnson.tootootandroid.api

import com.google.gson.annotations.SerializedName

data class AdminStatField(
	@SerializedName("values")
	var values: List<ValuesItem> = listOf(),

	@SerializedName("type")
	val type: String = "",

	@SerializedName("title")
	val title: String = "",

	@SerializedName("url")
	val url: String = ""
)
