// Stand-in for Realm's Android database (io.realm), whose native library runs only on Android:
// it keeps the objects in memory and answers the queries the app makes.
package io.realm

class Realm private constructor() : java.io.Closeable {

    fun interface Transaction {
        fun execute(realm: Realm)
    }

    fun executeTransaction(transaction: Transaction) {
        synchronized(store) { transaction.execute(this) }
    }

    fun insert(obj: RealmObject) {
        synchronized(store) { store.getOrPut(obj.javaClass) { mutableListOf() }.add(obj) }
    }

    fun <E : RealmObject> where(clazz: Class<E>): RealmQuery<E> = RealmQuery(clazz)

    fun <E : RealmObject> copyFromRealm(obj: E): E = obj

    fun <E : RealmObject> copyFromRealm(objects: Iterable<E>): List<E> = objects.toList()

    fun deleteAll() {
        synchronized(store) { store.clear() }
    }

    /** The in-memory store holds nothing per instance, so there is nothing to release. */
    override fun close() {}

    companion object {
        internal val store = LinkedHashMap<Class<*>, MutableList<RealmObject>>()
        private val instance = Realm()

        @JvmStatic
        fun getDefaultInstance(): Realm = instance
    }
}

open class RealmObject {
    fun deleteFromRealm() {
        synchronized(Realm.store) { Realm.store[javaClass]?.removeIf { it === this } }
    }
}

class RealmResults<E : RealmObject>(items: List<E>) : ArrayList<E>(items) {
    fun deleteAllFromRealm(): Boolean {
        forEach { it.deleteFromRealm() }
        return isNotEmpty()
    }
}

class RealmQuery<E : RealmObject>(private val clazz: Class<E>) {
    private val conditions = mutableListOf<Pair<String, Any?>>()

    fun equalTo(field: String, value: Long?) = condition(field, value)

    fun equalTo(field: String, value: Boolean?) = condition(field, value)

    fun and() = this

    private fun condition(field: String, value: Any?): RealmQuery<E> {
        conditions.add(field to value)
        return this
    }

    private fun valueOf(obj: Any, field: String): Any? {
        var type: Class<*>? = obj.javaClass
        while (type != null) {
            try {
                return type.getDeclaredField(field).apply { isAccessible = true }.get(obj)
            } catch (e: NoSuchFieldException) {
                type = type.superclass
            }
        }
        throw IllegalArgumentException("No field $field in ${clazz.simpleName}")
    }

    @Suppress("UNCHECKED_CAST")
    fun findAll(): RealmResults<E> = synchronized(Realm.store) {
        RealmResults(Realm.store[clazz].orEmpty()
            .filter { obj -> conditions.all { (field, value) -> valueOf(obj, field) == value } } as List<E>)
    }

    fun findFirst(): E? = findAll().firstOrNull()
}
