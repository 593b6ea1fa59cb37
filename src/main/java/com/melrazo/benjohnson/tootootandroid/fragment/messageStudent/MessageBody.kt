package com.melrazo.benjohnson.tootootandroid.fragment.messageStudent

// DATA model reps for HTTP calls:
data class MessageBody(val user_id: Int, val message: String, val severity_id: Long?)
