// Stand-in for Cloud Firestore (com.google.firebase.firestore): an in-memory document store,
// seeded from the "firestore" section of stubs/seed.json (document path -> fields). Queries
// really filter and order, writes are stored, and snapshot listeners hear of every change.
package com.google.firebase.firestore

import com.google.firebase.standin.MainThread
import com.google.firebase.standin.Seed
import java.util.Collections
import java.util.TreeMap
import java.util.concurrent.CopyOnWriteArrayList

class FirebaseFirestore private constructor() {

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

    internal fun listen(onChange: () -> Unit): ListenerRegistration {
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
