/*
 * Asks the "generateZenveNex" callable function to create an OXXO reference for an order, and
 * suspends until the call completes. The mapped reply is not handed back, so callers only learn
 * that the call finished. Failures are printed and recorded to Crashlytics rather than thrown.
 */
package pay.service

import app.billing.model.Order
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.functions.HttpsCallableResult
import kotlinx.coroutines.tasks.await
import java.util.HashMap

/**
 * Service class for the calls for OXXO payment methods
 */
class ZenveNexService(private val functions: FirebaseFunctions,
                     private val crashlytics: FirebaseCrashlytics) {

    suspend fun createNewOxxoReference(order: Order) {
        try {
            // Awaiting delays the return until the function answers. It also sends a failed call
            // into the catch below.
            functions.getHttpsCallable("generateZenveNex").call(order.toMap()).continueWith(OxxoResponseMapper).await()
        } catch (e: Exception) {
            e.printStackTrace()
            crashlytics.recordException(e)
        }
    }

    object OxxoResponseMapper : Continuation<HttpsCallableResult, HashMap<*, *>?> {
        override fun then(task: Task<HttpsCallableResult>): HashMap<*, *>? {
            return task.result!!.data as HashMap<*, *>?
        }

    }
}
