/*
 * Sends an order to the "processCardPayment" callable function and turns the reply map into one of
 * three PaymentResult outcomes. The mapper takes out the raw data map and await suspends until the
 * call finishes. The reply's "success" flag then picks the branch. Any thrown exception is
 * printed, recorded to Crashlytics and returned as ErrorResult.
 */
package pay.service

import app.util.result.PaymentResult
import app.util.result.PaymentResult.ErrorResult
import app.util.result.PaymentResult.FailureResult
import app.util.result.PaymentResult.SuccessResult
import app.billing.model.Order
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.functions.HttpsCallableResult
import kotlinx.coroutines.tasks.await
import java.util.HashMap

/**
 * Service class for the calls for card payment methods
 */
class ProcessCardService(private val functions: FirebaseFunctions, private val crashlytics: FirebaseCrashlytics) {

    suspend fun processCardPayment(order: Order): PaymentResult<String> {
        try {
            val result = functions.getHttpsCallable("processCardPayment").call(order.toMap()).continueWith(CardResponseMapper).await()
            // Only a Boolean true counts. A null map, a missing key or a non-Boolean value falls
            // through to FailureResult.
            if (result?.get("success") as? Boolean == true) {
                // For example, {success=true, response={orderId=X}} gives SuccessResult("X"). If
                // orderId is missing, the cast to String throws, which ends in ErrorResult.
                return SuccessResult((result!!["response"] as? HashMap<*, *>)?.get("orderId") as String)
            }
            // Message of the first entry in the error details
            return FailureResult((((result?.get("error") as? HashMap<*, *>)?.get("details") as? List<*>)?.first() as? HashMap<*, *>)?.get("message") as String)
        } catch (e: Exception) {
            e.printStackTrace()
            crashlytics.recordException(e)
            return ErrorResult(e)
        }
    }

    object CardResponseMapper : Continuation<HttpsCallableResult, HashMap<*, *>?> {
        override fun then(task: Task<HttpsCallableResult>): HashMap<*, *>? {
            return task.result!!.data as HashMap<*, *>?
        }
    }
}
