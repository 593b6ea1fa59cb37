/*
 * Defines a Realm-stored draft message keyed by caseId, with an optional image and a send-attempt
 * flag.
 */
package com.melrazo.benjohnson.tootootandroid.api.realm

import io.realm.RealmObject

open class DraftMessage(
        var caseId: Long = 0,
        var message: String = "",
        var image: ByteArray? = null,
        var userType: String = userTypes.student.name,
        var attemptToSend: Boolean = false,
        private var isMessage: Boolean = true

) : RealmObject() {

    companion object {
        /**
         * Both sentinel case ids are negative, so they are kept apart from positive case ids.
         */
        const val DRAFT_CASE = -3L
        const val DRAFT_MESSAGE_TO_STUDENT = -2L

        enum class userTypes { student, mentor }
    }

    fun setMessage(status: Boolean) {
        isMessage = status
    }
    
    fun isMessage(): Boolean {
        return isMessage
    }
}
