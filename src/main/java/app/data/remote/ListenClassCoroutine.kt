/*
 * Streams one Firestore class document as Media into a producer channel until the channel closes.
 * A null is sent when the document has no data or the snapshot errors.
 */
package app.data.remote

import com.google.firebase.firestore.FirebaseFirestoreException
import com.elvevo.core.data.model.Media
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

@ExperimentalCoroutinesApi
suspend fun ProducerScope<Media?>.listenForClassBy(
    repository: ClassRepository,
    classId: String
) {
    val document = repository.firestore
        .collection("classes")
        .document(classId)
    val registration = document
        .addSnapshotListener { snapshot, error: FirebaseFirestoreException? ->
            val media = snapshot?.toObject(Media::class.java)
            trySend(media)
        }

    // Suspends until closed, then unregisters the snapshot listener.
    awaitClose { registration.remove() }
}
