/*
 * Wraps a response whose only field is a status string.
 */
package com.melrazo.benjohnson.tootootandroid.api

data class CheckForUpdateResponse(
        val status: String
)
