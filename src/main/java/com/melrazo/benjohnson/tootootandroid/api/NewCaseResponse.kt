/*
 * Response carrying the new case's id, read from key case_id, as a string.
 */
package com.melrazo.benjohnson.tootootandroid.api

import com.google.gson.annotations.SerializedName

data class NewCaseResponse(

	@field:SerializedName("case_id")
	val caseId: String
)
