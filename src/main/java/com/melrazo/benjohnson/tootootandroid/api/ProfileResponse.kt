/*
 * Profile contact details, which default to empty strings, along with the user's notification
 * list.
 */
package com.melrazo.benjohnson.tootootandroid.api

data class ProfileResponse(var email :String="",  var mobile : String = "",
                           val notifications: List<MelrazoNotification>)
