/*
 * Wraps a single message string; Gson uses its property name as the JSON key.
 */
package com.melrazo.benjohnson.tootootandroid.api

data class Message(
        val message: String
)
