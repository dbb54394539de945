// Stand-in for the Firebase Realtime Database (com.google.firebase.database): an in-memory JSON
// tree, seeded from the "database" section of stubs/seed.json. Writes are stored (server
// timestamps filled in), queries order and filter children, and value and child listeners hear
// of every change below their path.
package com.google.firebase.database

import com.google.firebase.standin.MainThread
import com.google.firebase.standin.ObjectMapper
import com.google.firebase.standin.Seed
import java.util.concurrent.CopyOnWriteArrayList

class FirebaseDatabase private constructor() {

    internal var root: Any? = ObjectMapper.toData(Seed.section("database"))
    internal val listeners = CopyOnWriteArrayList<Registration>()

    internal class Registration(val path: List<String>, val listener: Any, val onChange: () -> Unit)

    val reference: DatabaseReference get() = DatabaseReference(this, emptyList())

    fun getReference(path: String): DatabaseReference = reference.child(path)

    internal fun read(path: List<String>): Any? =
        path.fold(root) { node, key -> (node as? Map<*, *>)?.get(key) }

    /**
     * Any key is accepted here; Firebase rejects keys containing '.', '#', '$', '[' or ']' with a
     * DatabaseException.
     */
    internal fun write(path: List<String>, value: Any?) {
        root = replace(root, path, resolveServerValues(ObjectMapper.toData(value)))
        listeners.filter { related(it.path, path) }.forEach { MainThread.post(it.onChange) }
    }

    private fun replace(node: Any?, path: List<String>, value: Any?): Any? {
        if (path.isEmpty()) return value
        val children = LinkedHashMap<String, Any?>((node as? Map<String, Any?>) ?: emptyMap())
        val child = replace(children[path[0]], path.drop(1), value)
        if (child == null || (child is Map<*, *> && child.isEmpty())) children.remove(path[0]) else children[path[0]] = child
        return if (children.isEmpty()) null else children
    }

    private fun resolveServerValues(value: Any?): Any? = when {
        value == ServerValue.TIMESTAMP -> System.currentTimeMillis()
        value is Map<*, *> -> value.mapValues { resolveServerValues(it.value) }
        else -> value
    }

    private fun related(a: List<String>, b: List<String>) =
        a.size <= b.size && b.subList(0, a.size) == a || b.size <= a.size && a.subList(0, b.size) == b

    internal fun listen(path: List<String>, listener: Any, onChange: () -> Unit) {
        listeners.add(Registration(path, listener, onChange))
        MainThread.post(onChange)
    }

    internal fun removeListener(path: List<String>, listener: Any) {
        listeners.removeAll { it.listener === listener && it.path == path }
    }

    companion object {
        private var instance: FirebaseDatabase? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseDatabase = instance ?: FirebaseDatabase().also { instance = it }
    }
}
