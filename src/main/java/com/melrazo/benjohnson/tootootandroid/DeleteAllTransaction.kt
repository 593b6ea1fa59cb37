/*
 * A single shared Realm transaction that deletes every object in the Realm it is given.
 */
package com.melrazo.benjohnson.tootootandroid

import io.realm.Realm

internal object DeleteAllTransaction : Realm.Transaction {
    override fun execute(realm: Realm) {
        realm.deleteAll()
    }
}
