package app.data.remote

import com.google.firebase.firestore.Query.Direction.ASCENDING
import com.elvevo.core.data.model.Media
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Sends the classes of the given season for the stored course to the producer scope,
 * removing the snapshot listener once the scope is closed.
 */
class ClassListenerFlow(
    private val repository: ClassRepository,
    private val season: String,
    private val producerScope: ProducerScope<List<Media>>
) {

    suspend fun listen() {
        // Without a stored course id, the classes of the "UNAM" course are queried.
        val iesId = repository.preferencesRepo.courseId ?: "UNAM"

        val query = repository.firestore
            .collection("classes")
            .whereArrayContains("courses", iesId)
            .whereEqualTo("season", season)
            .orderBy("date", ASCENDING)

        // The callback runs on every change, so each emission is the full date-ordered list; a
        // null snapshot sends an empty list.
        val listenerRegistration = query
            .addSnapshotListener { value, _ ->
                val listOfClasses = value?.toObjects(Media::class.java) ?: emptyList<Media>()
                producerScope.trySend(listOfClasses)
            }

        // Suspends until the scope closes, and only then removes the listener.
        producerScope.awaitClose {
            listenerRegistration.remove()
        }
    }
}
