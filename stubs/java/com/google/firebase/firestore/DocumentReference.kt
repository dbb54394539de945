// Stand-in for Firestore's DocumentReference: one document of the in-memory store.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.standin.ObjectMapper

class DocumentReference internal constructor(private val firestore: FirebaseFirestore, val path: String) {

    fun collection(collectionPath: String): CollectionReference = CollectionReference(firestore, "$path/$collectionPath")

    private fun snapshot() = DocumentSnapshot(this, firestore.documents[path])

    fun get(): Task<DocumentSnapshot> = Tasks.forResult(snapshot())

    @Suppress("UNCHECKED_CAST")
    fun set(data: Any): Task<Void?> {
        firestore.write(path, ObjectMapper.toData(data) as Map<String, Any?>)
        return Tasks.forResult(null)
    }

    fun update(field: String, value: Any?): Task<Void?> {
        val current = firestore.documents[path]
            ?: return Tasks.forException(FirebaseFirestoreException("No document to update: $path"))
        // The field name is used as a single top-level key, while Firestore reads dots in it as a
        // path into nested maps.
        firestore.write(path, current + (field to ObjectMapper.toData(value)))
        return Tasks.forResult(null)
    }

    fun addSnapshotListener(listener: EventListener<DocumentSnapshot>): ListenerRegistration =
        firestore.listen(::snapshot, { it.data }) { listener.onEvent(it, null) }
}
