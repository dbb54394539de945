// Stand-in for the Realtime Database's Query: the children of one path, ordered by key or by a
// child's value, optionally only those whose ordered value equals a given one.
package com.google.firebase.database

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.standin.MainThread
import com.google.firebase.standin.ObjectMapper

open class Query internal constructor(
    internal val database: FirebaseDatabase,
    internal val path: List<String>,
    private val orderByChild: String? = null,
    private val equalTo: Any? = null,
    private val filtered: Boolean = false,
) {
    /**
     * A second orderByChild replaces the first here; Firebase throws IllegalArgumentException on
     * combining orderBy calls.
     */
    fun orderByChild(path: String): Query = Query(database, this.path, path, equalTo, filtered)

    fun equalTo(value: String?): Query = Query(database, path, orderByChild, value, true)

    fun equalTo(value: Double): Query = Query(database, path, orderByChild, value, true)

    fun equalTo(value: Boolean): Query = Query(database, path, orderByChild, value, true)

    private fun orderValue(child: Any?): Any? =
        orderByChild?.split('/')?.fold(child) { node, key -> (node as? Map<*, *>)?.get(key) }

    /** The matching children of this query, in its order. */
    internal fun children(): List<Pair<String, Any?>> {
        val node = database.read(path) as? Map<*, *> ?: return emptyList()
        return node.entries.map { it.key.toString() to it.value }
            .filter { !filtered || ObjectMapper.same(orderValue(it.second), equalTo) }
            .sortedWith { a, b -> ObjectMapper.compare(orderValue(a.second), orderValue(b.second)).takeIf { it != 0 } ?: a.first.compareTo(b.first) }
    }

    internal fun snapshot(): DataSnapshot =
        if (orderByChild == null && !filtered) DataSnapshot(this as? DatabaseReference ?: DatabaseReference(database, path), database.read(path))
        else DataSnapshot(DatabaseReference(database, path), children().toMap().takeIf { it.isNotEmpty() }, children())

    /**
     * Answers at once from memory; Firebase's get() completes later, after asking the server or
     * its cache.
     */
    fun get(): Task<DataSnapshot> = Tasks.forResult(snapshot())

    fun addValueEventListener(listener: ValueEventListener): ValueEventListener {
        var last: Any? = Unit
        database.listen(path, listener) {
            val snapshot = snapshot()
            if (last != snapshot.getValue()) {
                last = snapshot.getValue()
                listener.onDataChange(snapshot)
            }
        }
        return listener
    }

    fun addChildEventListener(listener: ChildEventListener): ChildEventListener {
        var seen = emptyMap<String, Any?>()
        database.listen(path, listener) {
            val now = children()
            val parent = DatabaseReference(database, path)
            var previous: String? = null
            // No onChildMoved calls come from this loop; Firebase calls onChildMoved when a change
            // shifts a child's place in the query order.
            for ((key, value) in now) {
                when {
                    !seen.containsKey(key) -> listener.onChildAdded(DataSnapshot(parent.child(key), value), previous)
                    seen[key] != value -> listener.onChildChanged(DataSnapshot(parent.child(key), value), previous)
                }
                previous = key
            }
            val current = now.toMap()
            seen.filterKeys { it !in current }.forEach { (key, value) -> listener.onChildRemoved(DataSnapshot(parent.child(key), value)) }
            seen = current
        }
        return listener
    }

    /** Removes the listener from this path, whichever query of the path it was added to. */
    fun removeEventListener(listener: ValueEventListener) = database.removeListener(path, listener)

    fun removeEventListener(listener: ChildEventListener) = database.removeListener(path, listener)
}
