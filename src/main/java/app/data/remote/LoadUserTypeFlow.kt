/*
 * Pushes the signed-in user's subscription document, read as a user type, into a caller-supplied
 * producer scope on every snapshot. load suspends until that scope closes.
 */
package app.data.remote

import com.google.firebase.auth.FirebaseAuth
import com.elvevo.core.data.model.UserType
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class LoadUserTypeFlow(
    private val repository: UserTypeRepository,
    private val subscriptionId: String,
    private val producerScope: ProducerScope<UserType?>
) {

    suspend fun load() {
        // Throws a NullPointerException when no user is signed in, so load must be called only
        // after sign-in.
        val userId = FirebaseAuth.getInstance().currentUser?.uid!!

        val typesRef = repository.firestore
            .collection("users")
            .document(userId)
            .collection("subscriptions")
            .document(subscriptionId)

        val listenerRegistration = typesRef.addSnapshotListener { value, _ ->
            val userType = value?.toObject(UserType::class.java)
            producerScope.trySend(userType)
        }
        producerScope.awaitClose {
            listenerRegistration.remove()
        }
    }
}
