/*
 * Pairs a user id with a role for involvement requests.
 */
package com.melrazo.benjohnson.tootootandroid.fragment.selectUser

data class UserInvolvmentRequestBody(
    private var user_id: Int,
    private var role: String
)
