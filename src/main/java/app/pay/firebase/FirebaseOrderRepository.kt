/*
 * Streams one order of the signed-in user from Firestore as a Flow, reading the document at
 * users/{uid}/orders/{orderId}. A snapshot listener registered inside callbackFlow pushes every
 * update into the flow, and that listener is removed when the collector stops. Failures reach the
 * collector as null, so a null value means either no such order or an error.
 */
package app.pay.firebase

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import app.billing.model.Order
import app.billing.service.OrderApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** Order model expected in Firestore -> Order class */
class FirebaseOrderRepository(
    private val firestore: FirebaseFirestore,
    private val crashlytics: FirebaseCrashlytics
) : OrderApi {

    override suspend fun fetchOrder(orderId: String): Flow<Order?> =
        callbackFlow {
            // Needs a signed-in user; with none, the !! throws before any listener is added.
            val userId: String = FirebaseAuth.getInstance().currentUser?.uid!!
            val document: DocumentReference = firestore
                .collection("users")
                .document(userId)
                .collection("orders")
                .document(orderId)

            val listener: ListenerRegistration = document.addSnapshotListener { snapshot, e ->
                try {
                    if (e != null) {
                        trySend(null)
                        e.printStackTrace()
                        crashlytics.recordException(e)
                    } else {
                        // toObject yields null when the document does not exist.
                        val order: Order? = snapshot?.toObject(Order::class.java)
                        trySend(order)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    crashlytics.recordException(e)
                    trySend(null)
                }
            }

            // Keeps the flow open until the collector cancels, then detaches the Firestore
            // listener.
            awaitClose {
                listener.remove()
            }
        }
}
