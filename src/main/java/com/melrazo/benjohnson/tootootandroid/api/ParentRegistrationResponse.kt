/*
 * Registration response holding a success value and a message, both as strings.
 */
package com.melrazo.benjohnson.tootootandroid.api

data class ParentRegistrationResponse (
        val success: String,
        val message: String
)
