// Stand-in for Firestore's Query: filters and orders the documents of one collection of
// the in-memory store (see FirebaseFirestore).
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.standin.ObjectMapper

open class Query internal constructor(
    internal val firestore: FirebaseFirestore,
    internal val path: String,
    private val filters: List<(Map<String, Any?>) -> Boolean> = emptyList(),
    private val order: List<Pair<String, Direction>> = emptyList(),
) {
    enum class Direction { ASCENDING, DESCENDING }

    private fun with(filter: ((Map<String, Any?>) -> Boolean)? = null, orderBy: Pair<String, Direction>? = null) =
        Query(firestore, path, filters + listOfNotNull(filter), order + listOfNotNull(orderBy))

    /**
     * A missing field reads as null, so a null value also matches documents without the field,
     * while Firestore leaves those documents out.
     */
    fun whereEqualTo(field: String, value: Any?): Query =
        with(filter = { ObjectMapper.same(it[field], ObjectMapper.toData(value)) })

    fun whereArrayContains(field: String, value: Any): Query =
        with(filter = { doc -> (doc[field] as? List<*>)?.any { ObjectMapper.same(it, ObjectMapper.toData(value)) } == true })

    fun orderBy(field: String, direction: Direction): Query = with(orderBy = field to direction)

    internal fun snapshot(): QuerySnapshot {
        val prefix = "$path/"
        var matches = synchronized(firestore.documents) { firestore.documents.entries.toList() }
            .filter { it.key.startsWith(prefix) && !it.key.substring(prefix.length).contains('/') }
            .filter { doc -> filters.all { it(doc.value) } }
        for ((field, direction) in order.reversed()) {
            val byField = Comparator<Map.Entry<String, Map<String, Any?>>> { a, b -> ObjectMapper.compare(a.value[field], b.value[field]) }
            matches = matches.sortedWith(if (direction == Direction.ASCENDING) byField else byField.reversed())
        }
        if (order.isNotEmpty()) matches = matches.filter { doc -> order.all { doc.value.containsKey(it.first) } }
        return QuerySnapshot(matches.map { DocumentSnapshot(DocumentReference(firestore, it.key), it.value) })
    }

    /**
     * The task is already complete when it is returned, while Firestore's get completes later,
     * after a server or cache read.
     */
    fun get(): Task<QuerySnapshot> = Tasks.forResult(snapshot())

    fun addSnapshotListener(listener: EventListener<QuerySnapshot>): ListenerRegistration =
        firestore.listen(::snapshot, { it.documents.map { doc -> doc.reference.path to doc.data } }) { listener.onEvent(it, null) }
}
