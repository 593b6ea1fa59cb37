/*
 * Maps the JSON field case_id onto caseId through Gson's SerializedName.
 */
package com.melrazo.benjohnson.tootootandroid.api

import com.google.gson.annotations.SerializedName

data class CreateCaseResponse(
        @SerializedName("case_id") val caseId: Long
)
