/*
 * Case summary; id, title and resolved use their own names as JSON keys, and resolved is kept as a
 * string.
 */
package com.melrazo.benjohnson.tootootandroid.api

import com.google.gson.annotations.SerializedName

data class Case(
    val id: Long,
    @SerializedName("awaiting_reply")
    val awaitingReply: Boolean,
    val title: String,
    @SerializedName("latest_message")
    val latestMessage: String,
    @SerializedName("created_at")
    val createdAt: String,
    val resolved: String
)
