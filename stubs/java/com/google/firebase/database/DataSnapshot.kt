// Stand-in for the Realtime Database's DataSnapshot: the value at one path at one moment.
package com.google.firebase.database

import com.google.firebase.standin.ObjectMapper

class DataSnapshot internal constructor(
    val ref: DatabaseReference,
    private val value: Any?,
    private val ordered: List<Pair<String, Any?>>? = null,
) {
    val key: String? get() = ref.key

    fun exists(): Boolean = value != null

    fun getValue(): Any? = value

    fun <T> getValue(valueType: Class<T>): T? = ObjectMapper.toObject(value, valueType)

    /**
     * Plain string key order here ("10" before "2"); Firebase sorts integer keys first,
     * numerically.
     */
    val children: Iterable<DataSnapshot>
        get() = (ordered ?: (value as? Map<*, *>)?.entries?.map { it.key.toString() to it.value }?.sortedBy { it.first } ?: emptyList())
            .map { DataSnapshot(ref.child(it.first), it.second) }

    fun child(path: String): DataSnapshot =
        DataSnapshot(ref.child(path), path.split('/').fold(value) { node, key -> (node as? Map<*, *>)?.get(key) })
}
