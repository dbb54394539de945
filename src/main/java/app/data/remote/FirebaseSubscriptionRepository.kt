/*
 * Follows one subscription document of the signed-in user, at users/{uid}/subscriptions/{school},
 * as a flow of domain subscriptions. A Firestore snapshot listener feeds the flow and stays
 * registered until the collector stops.
 */
package app.data.remote

import app.domain.model.Subscription
import app.domain.repository.SubscriptionSource
import app.prefs.SessionPrefs
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.FirebaseFirestore
import com.elvevo.core.data.model.FirestoreSubscription
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class FirebaseSubscriptionRepository(
    private val firestore: FirebaseFirestore,
    private val crashlytics: FirebaseCrashlytics,
    preferences: SessionPrefs
) : SubscriptionSource {

    override fun observeSubscription(school: String): Flow<Subscription?> = callbackFlow {
        val userId = FirebaseAuth.getInstance().currentUser?.uid ?: ""
        // With no user signed in there is no document to follow: the flow emits null and ends.
        if (userId.isEmpty()) {
            trySend(null)
            close()
            return@callbackFlow
        }
        val typesRef = firestore
            .collection("users")
            .document(userId)
            .collection("subscriptions")
            .document(school)

        // A listener error is only reported to Crashlytics and sends nothing, so the flow keeps
        // its last value and stays open. A missing document sends null.
        val listenerRegistration = typesRef.addSnapshotListener { value, error ->
            if (error != null) {
                crashlytics.recordException(error)
            } else {
                val subscription = value
                    ?.toObject(FirestoreSubscription::class.java)
                    ?.toDomainEntity()
                trySend(subscription)
            }
        }

        // Suspends until the collector cancels, then removes the listener so that no snapshots
        // arrive after the flow ends.
        awaitClose {
            listenerRegistration.remove()
        }
    }
}
