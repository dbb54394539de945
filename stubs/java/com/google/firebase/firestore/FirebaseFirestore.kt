// Stand-in for Cloud Firestore (com.google.firebase.firestore): an in-memory document store,
// seeded from the "firestore" section of stubs/seed.json (document path -> fields). Queries
// really filter and order, writes are stored, and a snapshot listener hears of each change to what
// it follows.
package com.google.firebase.firestore

import com.google.firebase.standin.MainThread
import com.google.firebase.standin.Seed
import java.util.Collections
import java.util.TreeMap
import java.util.concurrent.CopyOnWriteArrayList

class FirebaseFirestore private constructor() {

    /**
     * Documents are kept in memory only, so they are lost when the process ends, while Firestore
     * on Android keeps a disk cache by default.
     */
    internal val documents: MutableMap<String, Map<String, Any?>> = Collections.synchronizedSortedMap(TreeMap())
    internal val listeners = CopyOnWriteArrayList<() -> Unit>()

    init {
        Seed.section("firestore").forEach { (path, fields) ->
            @Suppress("UNCHECKED_CAST")
            documents[path] = fields as Map<String, Any?>
        }
    }

    fun collection(path: String): CollectionReference = CollectionReference(this, path)

    internal fun write(path: String, fields: Map<String, Any?>?) {
        if (fields == null) documents.remove(path) else documents[path] = fields
        listeners.forEach { MainThread.post(it) }
    }

    /** As with Firestore, a listener hears the first snapshot, then each one whose [content] differs from the last it heard. */
    internal fun <T> listen(snapshot: () -> T, content: (T) -> Any?, deliver: (T) -> Unit): ListenerRegistration {
        var heard: Any? = Unit
        val onChange = {
            val now = snapshot()
            val key = content(now)
            if (key != heard) {
                heard = key
                deliver(now)
            }
        }
        listeners.add(onChange)
        MainThread.post(onChange)
        return ListenerRegistration { listeners.remove(onChange) }
    }

    companion object {
        private var instance: FirebaseFirestore? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseFirestore = instance ?: FirebaseFirestore().also { instance = it }
    }
}
