/*
 * Checks payment rules through the real use cases and services, wired to the Firebase singletons
 * under Robolectric: the reference flow, card payment answers, order confirmation labels and the
 * promo countdown. Tests replace `functions.backend` with a lambda that records or answers
 * callable requests. The @After hook puts the saved default back, so one test's answer never
 * reaches the next. Data a test needs is written to Firestore first and then read by the code
 * under test.
 */
package app.payment

import android.content.Context
import android.content.Intent
import app.billing.model.Order
import app.billing.model.Reference
import app.pay.firebase.FirebaseOrderRepository
import app.pay.firebase.FirebaseProductRepository
import app.pay.firebase.FirebaseReferenceRepository
import app.payment.oxxo.reference.GetReferenceFlowUseCase
import app.payment.oxxo.reference.OxxoUseCaseDependencies
import app.prefs.SessionPrefs
import app.purchase.confirmation.GetOrderConfirmationUseCase
import app.purchase.promo.PromoCountdownImpl
import app.util.result.PaymentResult
import com.elvevo.core.data.model.AppConfig
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.functions.FirebaseFunctions
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pay.service.ProcessCardService
import pay.service.ZenveNexService
import testing.runOnMain
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class PaymentRulesTest {
    private val firestore = FirebaseFirestore.getInstance()
    private val functions = FirebaseFunctions.getInstance()
    private val crashlytics = FirebaseCrashlytics.getInstance()
    /**
     * SessionPrefs over a SharedPreferences file named "test". The same instance feeds both the
     * use-case dependencies and PromoCountdownImpl, so what one object records there is seen by
     * the next one built on it.
     */
    private val prefs = SessionPrefs(RuntimeEnvironment.getApplication().getSharedPreferences("test", Context.MODE_PRIVATE))
    /**
     * Captured when the test object is built, before any test replaces it, so restoreBackend and
     * the card test can return to the default answer.
     */
    private val defaultBackend = functions.backend

    @After
    fun restoreBackend() {
        functions.backend = defaultBackend
    }

    /**
     * Fresh dependencies for each use-case run, all backed by the same Firestore, Functions and
     * prefs instances that the test holds.
     */
    private fun dependencies() = OxxoUseCaseDependencies(
        FirebaseReferenceRepository(firestore, crashlytics), FirebaseProductRepository(firestore), prefs,
        ZenveNexService(functions, crashlytics), AppConfig(name = "App", school = "UNAM", sendToHome = Intent(), sendToStart = Intent())
    )

    @Test
    fun oxxoReferencePassesWhileValidElseANewOneIsAskedFor() {
        // Two prices are stored. The request check below expects productPrice 300, the plain price
        // field, not the 350 one.
        firestore.collection("products").document("oxxo_test").set(mapOf("sku" to "oxxo_test", "price" to 300, "priceOXXO" to 350))
        val calls = mutableListOf<Map<*, *>>()
        // Every callable request must target generateZenveNex. Its payload is recorded, and the
        // answer is only a success flag.
        functions.backend = { name, data -> assertEquals("generateZenveNex", name); calls.add(data as Map<*, *>); hashMapOf("success" to true) }
        // One day ahead in milliseconds (24 × 60 × 60 × 1000), so a reference with this date is
        // still valid.
        val tomorrow = Date(System.currentTimeMillis() + 86_400_000)
        // Runs GetReferenceFlowUseCase over a one-item flow of the given reference and collects
        // every emission.
        fun emitted(reference: Reference) = runOnMain {
            GetReferenceFlowUseCase(flowOf(reference), dependencies(), "oxxo_test").toList()
        }

        // A valid reference whose amount matches the price passes straight through, its 8 digits
        // shown as two groups of four, and no request is sent.
        assertEquals("1234 - 5678", emitted(Reference("12345678", tomorrow, 300)).single()!!.zenveNexNumber)
        assertTrue(calls.isEmpty())

        // An expired reference (epoch date) and one whose amount of 250 differs from the price of
        // 300 each lead to a request and emit null here.
        assertNull(emitted(Reference("12345678", Date(0), 300)).single())
        assertNull(emitted(Reference("12345678", tomorrow, 250)).single())
        assertEquals(2, calls.size)
        // The first request names the method, the sku and the regular price. The price is read as
        // a Number because the map value's numeric type isn't fixed.
        assertEquals("oxxo", calls[0]["paymentMethod"])
        assertEquals("oxxo_test", calls[0]["sku"])
        assertEquals(300L, (calls[0]["productPrice"] as Number).toLong())
    }

    @Test
    fun cardPaymentAnswersMapToSuccessFailureOrError() {
        val service = ProcessCardService(functions, crashlytics)
        // Points the backend at one fixed answer and runs processCardPayment on a card order, so
        // each call below sees only the answer given.
        fun answer(data: Any?): PaymentResult<String> {
            functions.backend = { _, _ -> data }
            return runOnMain { service.processCardPayment(Order(paymentMethod = "card")) }
        }
        // success true: the result carries response.orderId.
        assertEquals(PaymentResult.SuccessResult("order-1"), answer(hashMapOf("success" to true, "response" to hashMapOf("orderId" to "order-1"))))
        // success false with a message in error.details[0]: that message becomes the failure text.
        assertEquals(PaymentResult.FailureResult<String>("Fondos insuficientes"),
            answer(hashMapOf("success" to false, "error" to hashMapOf("details" to listOf(hashMapOf("message" to "Fondos insuficientes"))))))
        // success false with empty details: there is no message to show, and an ErrorResult comes
        // back instead of a FailureResult.
        assertTrue(answer(hashMapOf("success" to false, "error" to hashMapOf("details" to emptyList<Any>()))) is PaymentResult.ErrorResult)
        // With the default backend back in place, the payment comes back not approved, with the
        // fixed card text.
        functions.backend = defaultBackend
        assertEquals(PaymentResult.FailureResult<String>("El pago con tarjeta no fue aprobado"),
            runOnMain { service.processCardPayment(Order(paymentMethod = "card")) })
    }

    @Test
    fun orderConfirmationLabelsThePaymentMethod() {
        // Orders sit under the signed-in user's document, so an anonymous sign-in supplies the uid
        // for the path.
        val uid = runOnMain { FirebaseAuth.getInstance().signInAnonymously().await().user!!.uid }
        val orders = firestore.collection("users").document(uid).collection("orders")
        // o1 has every field and o2 only an id and method. o3 has neither orderId nor date, to
        // reach the fallback text.
        orders.document("o1").set(Order(paymentMethod = "oxxo", orderId = "o1", productPrice = 350, date = Timestamp(Date(0))))
        orders.document("o2").set(Order(paymentMethod = "in_app", orderId = "o2"))
        orders.document("o3").set(Order(paymentMethod = "card"))
        val useCase = GetOrderConfirmationUseCase(FirebaseOrderRepository(firestore, crashlytics))
        // Takes the first value of the confirmation flow for an order id.
        fun confirmation(id: String) = runOnMain { useCase.getOrderConfirmation(id).first() }

        val oxxo = confirmation("o1")!!
        assertEquals("OXXO Pay", oxxo.paymentMethod)
        assertEquals(350, oxxo.price)
        assertEquals("Play Store", confirmation("o2")!!.paymentMethod)
        val card = confirmation("o3")!!
        assertEquals("Tarjeta de Crédito/Débito", card.paymentMethod)
        // A missing orderId or date falls back to the text "Not found" rather than null.
        assertEquals("Not found", card.orderId)
        assertEquals("Not found", card.date)
        // An id with no document yields null.
        assertNull(confirmation("missing"))
    }

    @Test
    fun promoWindowLastsADayFromTheFirstSessionUntilExpired() {
        val countdown = PromoCountdownImpl(prefs, "regular", "promo")
        assertTrue(countdown.isPromoActive())
        assertEquals("promo", countdown.getActiveProductId())
        // Just after the window opens, fewer than 24 full hours remain, so the hours field reads
        // "23".
        assertEquals("23", countdown.getRemainingTime().hours)

        countdown.expirePromo()
        assertFalse(countdown.isPromoActive())
        assertEquals("regular", countdown.getActiveProductId())
        // A new countdown on the same prefs is still expired, so the expiry is kept in prefs and
        // not in the object.
        assertFalse(PromoCountdownImpl(prefs, "regular", "promo").isPromoActive())
    }
}
