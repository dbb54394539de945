/*
 * Calls the "activatePurchase" callable function with the order's map and returns the reply data
 * as a map, or null. The mapper pulls the data out of the finished call, and await suspends until
 * that task completes. Any exception is printed, recorded to Crashlytics and turned into a null
 * return.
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

class ActivationService(private val functions: FirebaseFunctions,
                        private val crashlytics: FirebaseCrashlytics) {

    suspend fun activatePurchase(order: Order): HashMap<*, *>? {
        try {
            return functions.getHttpsCallable("activatePurchase").call(order.toMap()).continueWith(ActivationResponseMapper).await()
        } catch (e: Exception) {
            e.printStackTrace()
            crashlytics.recordException(e)
        }
        return null
    }

    object ActivationResponseMapper : Continuation<HttpsCallableResult, HashMap<*, *>?> {
        override fun then(task: Task<HttpsCallableResult>): HashMap<*, *>? {
            // If the call failed, reading result throws, and await passes that error to the
            // caller's catch block.
            return task.result!!.data as HashMap<*, *>?
        }
    }
}
