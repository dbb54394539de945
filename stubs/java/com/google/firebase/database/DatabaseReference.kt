// Stand-in for the Realtime Database's DatabaseReference: one path of the in-memory tree.
package com.google.firebase.database

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class DatabaseReference internal constructor(database: FirebaseDatabase, path: List<String>) : Query(database, path) {

    val key: String? get() = path.lastOrNull()

    fun child(pathString: String): DatabaseReference =
        DatabaseReference(database, path + pathString.split('/').filter { it.isNotEmpty() })

    fun push(): DatabaseReference = child(PushIds.next())

    fun setValue(value: Any?): Task<Void?> {
        database.write(path, value)
        // The task is complete on return here; Firebase completes it later, once the server
        // confirms the write.
        return Tasks.forResult(null)
    }

    override fun toString(): String = "/" + path.joinToString("/")
}

/** Keys that sort in the order they were made: the time, then a counter, in a URL-safe alphabet. */
internal object PushIds {
    private const val ALPHABET = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz"
    private var counter = 0L

    @Synchronized
    fun next(): String {
        fun encode(value: Long, length: Int): String {
            val chars = CharArray(length)
            var rest = value
            for (i in length - 1 downTo 0) {
                chars[i] = ALPHABET[(rest % 64).toInt()]
                rest /= 64
            }
            return String(chars)
        }
        return encode(System.currentTimeMillis(), 8) + encode(counter++, 12)
    }
}
