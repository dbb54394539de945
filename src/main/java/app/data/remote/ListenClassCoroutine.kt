package app.data.remote

import com.google.firebase.firestore.FirebaseFirestoreException
import com.elvevo.core.data.model.Media
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import l.d.c.v.g
import l.d.c.v.h

@ExperimentalCoroutinesApi
suspend fun ProducerScope<Media?>.listenForClassBy(
    repository: ClassRepository,
    classId: String
) {
    val document = repository.firestore
        .a("classes")
        .i(classId)
    val registration = document
        .a(object : h<g> {
            // A null snapshot, as on error, sends null rather than closing the channel.
            override fun a(snapshot: g?, error: FirebaseFirestoreException?) {
                val classes = snapshot?.c(Media::class.java)
                offer(classes)
            }
        })

    // Removing the registration stops updates once the channel closes.
    awaitClose { registration.remove() }
}
