/*
 * Stores app settings in one private SharedPreferences file and keeps draft messages and incidents
 * in the default Realm database. The preference helpers call getPreferences on the calling thread.
 * The secure pair passes values through Keystore on API 21 and up, and the "authToken" key is read
 * from the session helper rather than from preferences. Most Realm helpers run inside doAsync,
 * open and close their own default instance, and hand results to callbacks on the UI thread. Draft
 * messages are told apart by caseId and the attemptToSend flag: true marks queued sends, false
 * marks drafts still being written.
 */
package com.melrazo.benjohnson.tootootandroid.utils

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.util.Log
import androidx.core.content.edit
import com.melrazo.benjohnson.tootootandroid.MelrazoApplication
import com.melrazo.benjohnson.tootootandroid.api.realm.DraftIncident
import com.melrazo.benjohnson.tootootandroid.api.realm.DraftMessage
import io.realm.Realm
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import security.crypto.keys.Keystore

class StorageUtils {

    companion object {

        /**
         * On API 21 and up the stored string is the output of encryptData, so it must be read back
         * with getSecurePref, not getStringPref.
         */
        fun putSecurePref(value: String, key: String, context: Context) {
            var valueOnDisk = value

            // Only API 21 and above pass the value through Keystore before storage. Below that, the
            // value is written as given.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val cryptoManager = Keystore(context)
                valueOnDisk = cryptoManager.encryptData(value)
            }

            // The core-ktx edit block applies the change asynchronously by default rather than
            // committing it.
            getPreferences(context).edit {
                putString(key, valueOnDisk)
            }

        }

        fun putBooleanPref(value: Boolean, key: String, context: Context) {
            getPreferences(context).edit {
                putBoolean(key, value)
            }
        }

        fun putStringPref(value: String, key: String, context: Context) {
            getPreferences(context).edit {
                putString(key, value)
            }
        }

        fun putIntPref(value: Int, key: String, context: Context) {
            getPreferences(context).edit {
                putInt(key, value)
            }
        }

        /**
         * For "authToken" preferences are never read: the session helper's token is returned, or
         * an empty string when it is null, so a value stored under that key here is bypassed.
         */
        fun getSecurePref(key: String, context: Context): String {
            if (key == "authToken") {
                val sessionHelper = MelrazoApplication.sessionHelper
                return sessionHelper.getAuthToken() ?: ""
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val cryptoManager = Keystore(context);
                // A missing key passes null to Keystore here, while the branch below turns it into
                // an empty string.
                return cryptoManager.decryptData(getPreferences(context).getString(key, null))
            } else {
                return getPreferences(context).getString(key, null) ?: ""
            }
        }

        /**
         * Every helper shares this single file, so keys from all callers live in one namespace.
         */
        fun getPreferences(context: Context): SharedPreferences = context.getSharedPreferences("com.melrazo.education", Context.MODE_PRIVATE)

        /**
         * Missing keys yield 0, "" and false in these getters; hasKey is the way to tell a missing
         * key from a stored default.
         */
        fun getIntPref(context: Context, key: String): Int = getPreferences(context).getInt(key, 0)

        fun getStringPref(context: Context, key: String): String = getPreferences(context).getString(key, "") ?: ""

        fun getBooleanPref(context: Context, key: String): Boolean = getPreferences(context).getBoolean(key, false)

        /**
         * Removes every key in the shared file, encrypted entries included; a null context throws
         * at the !! before anything is cleared.
         */
        fun clearPreferences(context: Context?) {
            val editor = getPreferences(context!!).edit()
            editor.clear()
            editor.apply()
        }

        /**
         * Returns at once; the insert runs later on a background thread, so a read issued straight
         * after may not see this draft yet.
         */
        fun storeDraftMessage(message: DraftMessage) {
            doAsync {
                Realm.getDefaultInstance().use { it.executeTransaction { realm ->
                    realm?.insert(message)
                } }
                Log.d("message draft", "Message draft stored")
            }
        }

        fun storeDraftIncident(incident: DraftIncident) {
            doAsync {
                Realm.getDefaultInstance().use { it.executeTransaction { realm ->
                    realm?.insert(incident)
                } }
                Log.d("message draft", "incident draft stored")
            }
        }

        fun hasKey(context: Context, key: String): Boolean {
            return getPreferences(context).contains(key)
        }

        /**
         * The queued messages are detached with copyFromRealm so the list stays readable after the
         * instance closes at the end of use.
         */
        fun getUnsentMessages(callback: (List<DraftMessage>?) -> Unit) {
            var messages: List<DraftMessage>? = null
            doAsync {
                Realm.getDefaultInstance().use { it.executeTransaction { realm ->
                    messages = realm.where(DraftMessage::class.java)
                            .equalTo("attemptToSend", true)
                            .findAll()?.let {
                        realm.copyFromRealm(it)
                    }
                } }
                uiThread {
                    callback(messages)
                }
            }
        }

        /**
         * Only the first queued message with this caseId is deleted; any other queued rows for the
         * same case remain.
         */
        fun clearMessageFromDB(message: DraftMessage) {
            doAsync {
                Realm.getDefaultInstance().use { it.executeTransaction { realm ->
                    val observation = realm.where(DraftMessage::class.java).equalTo("attemptToSend", true).and().equalTo("caseId", message.caseId).findFirst()
                    observation?.deleteFromRealm()
                } }
            }
        }

        /**
         * Deletes every stored DraftIncident, not only one.
         */
        fun clearIncidentsFromDb() {
            doAsync {
                Realm.getDefaultInstance().use { it.executeTransaction { realm ->
                    realm.where(DraftIncident::class.java).findAll().deleteAllFromRealm()
                } }
            }

        }

        /**
         * Reading the draft also consumes it: the unsent draft for caseId is deleted, so a second
         * call for the same case returns an empty string, as does a case with no draft.
         */
        fun checkIfDraftMessageCached(caseId: Long, callback: (String) -> Unit) {
            doAsync {
                var observation: DraftMessage? = null
                var messageText = ""
                // One instance serves both transactions and is closed once the draft is read.
                Realm.getDefaultInstance().use { db ->
                db.executeTransaction { realm ->
                    observation = realm.where(DraftMessage::class.java).equalTo("caseId", caseId).and().equalTo("attemptToSend", false).findFirst()
                }
                // The text is copied out before deletion because a managed Realm object can no
                // longer be read once it is deleted.
                observation?.let { draft ->
                    messageText = draft.message
                    db.executeTransaction { _ ->
                        draft.deleteFromRealm()
                    }
                }
                }
                uiThread {
                    callback(messageText)
                }
            }
        }

        /**
         * Gives the callback a detached copy of the first stored incident, or null when there is
         * none; with delete true the stored row is removed too.
         */
        fun checkIfDraftIncidentCached(delete: Boolean, callback: (DraftIncident?) -> Unit) {
            doAsync {
                var observation: DraftIncident? = null
                var realmObj: DraftIncident? = null
                Realm.getDefaultInstance().use { db ->
                db.executeTransaction { realm ->
                    observation = realm.where(DraftIncident::class.java).findFirst()
                }
                observation?.let { incident ->
                    db.executeTransaction { realm ->
                        realmObj = realm.copyFromRealm(incident)
                        if (delete)
                            incident.deleteFromRealm()
                    }
                }
                }
                uiThread {
                    callback(realmObj)
                }
            }
        }

        fun checkIfDraftStudentMessageCached(delete: Boolean, callback: (DraftMessage?) -> Unit) {
            doAsync {
                // Unlike the other lookups, the query and any delete run inside uiThread, so the
                // Realm work happens on the main thread; doAsync only hands control back there.
                uiThread {
                    var draftMessage: DraftMessage? = null
                    var realmObj: DraftMessage? = null
                    Realm.getDefaultInstance().use { db ->
                    db.executeTransaction { realm ->
                        // caseId -2 holds the student's draft message
                        draftMessage = realm.where(DraftMessage::class.java).equalTo("caseId", -2L).findFirst()
                    }
                    draftMessage?.let { draft ->
                        db.executeTransaction { realm ->
                            realmObj = realm.copyFromRealm(draft)
                            if (delete) {
                                draft.deleteFromRealm()
                            }
                        }
                    }
                    }
                    // Receives null when no row with caseId -2 exists.
                    callback(realmObj)
                }
            }
        }
    }
}
