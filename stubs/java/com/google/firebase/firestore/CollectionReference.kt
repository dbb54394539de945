// Stand-in for Firestore's CollectionReference: a query over all documents of one collection.
package com.google.firebase.firestore

class CollectionReference internal constructor(firestore: FirebaseFirestore, path: String) : Query(firestore, path) {

    /**
     * Any string is appended without checks, while Firestore throws IllegalArgumentException when
     * the result is not a document path.
     */
    fun document(documentPath: String): DocumentReference = DocumentReference(firestore, "$path/$documentPath")
}
