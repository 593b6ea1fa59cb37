/*
 * Holds one notification's type, name, description and changeable status flag.
 */
package com.melrazo.benjohnson.tootootandroid.api

data class MelrazoNotification( val type:String,val name: String, val description: String,  var status: Boolean)
