// Stand-in for Cloud Functions (com.google.firebase.functions): the app's backend calls answered
// in memory. It is the billing backend, so it answers unpaid: processCardPayment declines and
// activatePurchase activates nothing, and no paid order is written. generateZenveNex writes the
// OXXO reference document that the OXXO screen shows. Only a test may set [acceptsCardPayments] or
// [acceptsActivations] (an accepted payment or activation writes its order document) or [backend]
// to answer otherwise.
package com.google.firebase.functions

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseException
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import java.util.Date
import java.util.Locale
import kotlin.random.Random

class FirebaseFunctions private constructor() {

    /** Answers a call by name with its data; the stand-in's own answers unless a test sets it. */
    var backend: (name: String, data: Any?) -> Any? = ::answer

    /** Whether processCardPayment accepts: false, unpaid, unless a test sets it. */
    var acceptsCardPayments = false

    /** Whether activatePurchase (a Play Store purchase) activates: false, unpaid, unless a test sets it. */
    var acceptsActivations = false

    fun getHttpsCallable(name: String): HttpsCallableReference = HttpsCallableReference(this, name)

    private fun answer(name: String, data: Any?): Any? {
        val order = data as? Map<*, *> ?: emptyMap<String, Any?>()
        return when (name) {
            "processCardPayment" -> if (acceptsCardPayments) acceptCardPayment(order) else hashMapOf(
                "success" to false,
                "error" to hashMapOf("details" to listOf(hashMapOf("message" to "El pago con tarjeta no fue aprobado")))
            )
            "activatePurchase" -> if (acceptsActivations) {
                writeOrder(order["orderId"] as? String ?: throw FirebaseException("INVALID_ARGUMENT: orderId"), order)
                hashMapOf("success" to true)
            } else hashMapOf("success" to false)
            "generateZenveNex" -> {
                val uid = FirebaseAuth.getInstance().currentUser?.uid
                    ?: throw FirebaseException("UNAUTHENTICATED")
                val sku = (order["sku"] as? String ?: throw FirebaseException("INVALID_ARGUMENT: sku"))
                val reference = (1..14).joinToString("") { Random.nextInt(10).toString() }
                val expiration = Timestamp(Date(System.currentTimeMillis() + 3 * 24 * 60 * 60 * 1000L))
                FirebaseFirestore.getInstance().collection("users").document(uid).collection("references")
                    .document(sku.lowercase(Locale.ROOT))
                    .set(mapOf("sku" to sku, "reference" to reference, "expiration" to expiration, "price" to (order["productPrice"] ?: 0)))
                hashMapOf("success" to true, "reference" to reference)
            }
            else -> throw FirebaseException("NOT_FOUND: $name")
        }
    }

    private fun acceptCardPayment(order: Map<*, *>): Any {
        if (order["tokenId"] == null) throw FirebaseException("INVALID_ARGUMENT: tokenId")
        val orderId = "ord_" + (1..12).joinToString("") { Random.nextInt(10).toString() }
        writeOrder(orderId, order)
        return hashMapOf("success" to true, "response" to hashMapOf("orderId" to orderId))
    }

    /** Writes the paid order, with the fields it was sent, under the signed-in user's orders. */
    private fun writeOrder(orderId: String, order: Map<*, *>) {
        val uid = FirebaseAuth.getInstance().currentUser?.uid ?: throw FirebaseException("UNAUTHENTICATED")
        FirebaseFirestore.getInstance().collection("users").document(uid).collection("orders").document(orderId)
            .set(order.entries.associate { it.key.toString() to it.value } + mapOf("orderId" to orderId, "date" to Timestamp(Date())))
    }

    companion object {
        private var instance: FirebaseFunctions? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseFunctions = instance ?: FirebaseFunctions().also { instance = it }
    }
}

class HttpsCallableReference internal constructor(private val functions: FirebaseFunctions, private val name: String) {
    fun call(data: Any?): Task<HttpsCallableResult> =
        try {
            // The backend runs on the calling thread, so the task is complete when it is returned,
            // while the SDK's call completes only after a network round trip.
            Tasks.forResult(HttpsCallableResult(functions.backend(name, data)))
        } catch (e: Exception) {
            // The answers above fail with a plain FirebaseException that has the code name in its
            // message, while the SDK fails with FirebaseFunctionsException, whose getCode gives
            // the code.
            Tasks.forException(e)
        }
}

class HttpsCallableResult internal constructor(val data: Any?)
