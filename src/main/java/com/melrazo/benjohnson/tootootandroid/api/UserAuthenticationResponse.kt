package com.melrazo.benjohnson.tootootandroid.api

/**
 * The body of a login; the token and client id come back as the X-Auth-Token and X-Auth-ClientId
 * headers. reset_password asks for a new password before the PIN is set.
 */
data class UserAuthenticationResponse(val reset_password: Boolean)
