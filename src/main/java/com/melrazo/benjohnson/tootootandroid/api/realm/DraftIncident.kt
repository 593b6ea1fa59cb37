/*
 * Defines a Realm-persisted draft of an incident report in which every field has a default. Its
 * companion converts SimpleUser values to JSON strings and back with Gson, turning an empty string
 * into null or an empty list.
 */
package com.melrazo.benjohnson.tootootandroid.api.realm

import com.google.gson.Gson
import com.melrazo.benjohnson.tootootandroid.api.SimpleUser
import io.realm.RealmObject
import java.util.Date

/**
 * Every parameter has a default so Kotlin generates the no-argument constructor Realm needs; the
 * class stays open so Realm can subclass it.
 */
open class DraftIncident(
        var title: String = "",
        var message: String = "",
        var victims: String = "",
        var aggressors: String = "",
        var participant: String = "",
        var assignedMentor: String = "",
        var selectedDate: Date = Date(),
        var location: String = "",
        var category: String = "",
        var resolved: Boolean = true
) : RealmObject() {

    companion object {

        /**
         * Convert a JSON String to a SimpleUser object
         */
        fun simpleUserFromString(json: String): SimpleUser? {
            // An empty string returns null without calling Gson; malformed JSON makes Gson throw.
            return if(json.isEmpty()) {
                null
            } else {
                Gson().fromJson(json, SimpleUser::class.java)
            }
        }

        /**
         * Convert a JSON String to a list of SimpleUser objects
         */
        fun simpleUserListFromString(json: String): List<SimpleUser> {
            return if(json.isEmpty()) {
                arrayListOf()
            } else {
                // Parses as an array class because a generic List type is erased at runtime, then
                // wraps the result as a List.
                Gson().fromJson(json, Array<SimpleUser>::class.java).toList()
            }
        }

        /**
         * A null user serializes to the text "null", not an empty string.
         */
        fun simpleUserToString(user: SimpleUser?): String = Gson().toJson(user)

        fun simpleUserToString(users: List<SimpleUser>?): String = Gson().toJson(users)
    }
}
