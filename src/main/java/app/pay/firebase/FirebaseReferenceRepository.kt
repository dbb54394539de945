/*
 * Streams one reference of the signed-in user as a Flow by listening to
 * users/{uid}/references/{id} in Firestore. Each snapshot is mapped to ZenveNexReference and then
 * to the domain Reference. A missing document, a failed mapping or a listener error all reach the
 * collector as null. The listener lives until the collector cancels, when awaitClose removes it.
 */
package app.pay.firebase

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.elvevo.pay.data.model.ZenveNexReference
import app.billing.model.Reference
import app.billing.service.ReferenceApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import java.util.Locale

/** Reference model expected in Firestore -> ZenveNexReference class */
class FirebaseReferenceRepository(
    private val firestore: FirebaseFirestore,
    private val crashlytics: FirebaseCrashlytics
) : ReferenceApi {

    override fun observeReference(id: String): Flow<Reference?> =
        callbackFlow {
            // get the current user's id
            val userId: String = FirebaseAuth.getInstance().currentUser?.uid!!
            val collection: CollectionReference = firestore
                .collection("users")
                .document(userId)
                .collection("references")
            // The id is lowercased with the default locale, so ids that differ only in case read
            // the same document.
            val listener: ListenerRegistration = collection
                .document(id.toLowerCase(Locale.getDefault()))
                .addSnapshotListener { snapshot, exception ->
                    try {
                        val reference: ZenveNexReference? =
                            snapshot?.toObject(ZenveNexReference::class.java)
                        // The exception argument is not read; when Firestore reports an error the
                        // snapshot is null, so null is sent.
                        trySend(reference?.toDomainModel())
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        crashlytics.recordException(ex)
                        trySend(null)
                    }
                }

            awaitClose { listener.remove() }
        }
}
