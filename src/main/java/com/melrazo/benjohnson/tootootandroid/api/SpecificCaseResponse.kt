/*
 * One case as returned by the server: its id, an optional title and its replies, which may be
 * null.
 */
package com.melrazo.benjohnson.tootootandroid.api

import com.google.gson.annotations.SerializedName

data class SpecificCaseResponse(@SerializedName("replies") val replies: List<RepliesItem>?,
                                @SerializedName("case_id") val caseId: Int,
                                @SerializedName("title") val title: String?)
