/*
 * Tests the card, confirmation and OXXO payment screens under Robolectric. @Before signs in with
 * email, starts the promo so the price is $999, and wraps the shared functions backend so every
 * call name lands in calls before it is passed on. Tests then assert which backend calls happened.
 * No call may be made on invalid card input or on a still-valid OXXO reference. The confirmation
 * and reference screens follow their Firestore documents, so writing a document during a test
 * updates the open screen.
 */
package com.elvevo.pay

import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.prefs.SessionPrefs
import com.elvevo.R
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.functions.FirebaseFunctions
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import testing.AppDriver
import testing.idleMain
import java.util.Date
import testing.runOnMain

@RunWith(RobolectricTestRunner::class)
class PaymentScreensTest {
    private val functions = FirebaseFunctions.getInstance()
    private val defaultBackend = functions.backend
    /**
     * Backend function names in call order; reset with each test instance.
     */
    private val calls = mutableListOf<String>()

    @Before
    fun signInAndStartThePromo() {
        runOnMain { FirebaseAuth.getInstance().signInWithEmailAndPassword("ana@correo.mx", "secreta1").await() }
        RuntimeEnvironment.getApplication().getSharedPreferences("session", 0).edit()
            .putLong(SessionPrefs.PrefKey.FIRST_SESSION_TIME.name, System.currentTimeMillis()).commit()
        // Records the name first and then calls the saved default, so backend behaviour is
        // unchanged apart from the log.
        functions.backend = { name, data -> calls.add(name); defaultBackend(name, data) }
    }

    @After
    fun restoreBackend() {
        // The functions object outlives the test, so the wrapper and an accepting card backend
        // would otherwise leak into later tests.
        functions.backend = defaultBackend
        functions.acceptsCardPayments = false
    }

    /**
     * Opens the product, taps buy and then the given payment method button, so each test starts on
     * that method's screen.
     */
    private fun paymentMethod(button: Int): AppDriver = AppDriver().apply {
        navController.navigate(Uri.parse("elvevo://buy"))
        idleMain()
        click(R.id.buttonBuy)
        click(button)
    }

    private fun AppDriver.text(id: Int) = view<TextView>(id).text.toString()

    /**
     * Appends one character at a time, as keys arrive, so formatting that reacts to each edit runs
     * at every step.
     */
    private fun AppDriver.typeKeys(id: Int, keys: String) = keys.forEach { view<EditText>(id).append(it.toString()) }

    /**
     * Fills all five fields and taps pay, then returns the latest toast, which is where a
     * validation message appears.
     */
    private fun AppDriver.pay(number: String, expiry: String, cvv: String, name: String, email: String): String? {
        type(R.id.etCardNumber, number)
        type(R.id.etExpiration, expiry)
        type(R.id.etCVV, cvv)
        type(R.id.etName, name)
        type(R.id.etEmail, email)
        click(R.id.bttProcessCard)
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun cardFormatsTheNumberAndExpiryAndChecksEachField() {
        val app = paymentMethod(R.id.bttCard)
        app.typeKeys(R.id.etCardNumber, "4242424242424242")
        // Sixteen digits are grouped in fours, and six expiry digits become month/year.
        assertEquals("4242 4242 4242 4242", app.text(R.id.etCardNumber))
        app.typeKeys(R.id.etExpiration, "122030")
        assertEquals("12/2030", app.text(R.id.etExpiration))

        // Next year keeps the valid expiry in the future whenever the test runs.
        val year = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + 1
        // Each case breaks one field only: a short number, a one-digit month, month 13, a past
        // year, a two-digit CVV, a blank name and an email without a dot after the at sign.
        assertEquals("El numero de tarjeta es inválido", app.pay("4242 4242", "12/$year", "123", "Ana Pérez", "ana@correo.mx"))
        assertEquals("Checa que el mes de expiración sea correcto", app.pay("4242424242424242", "1/$year", "123", "Ana Pérez", "ana@correo.mx"))
        assertEquals("Ingresa un mes válido", app.pay("4242424242424242", "13/$year", "123", "Ana Pérez", "ana@correo.mx"))
        assertEquals("Tu tarjeta está vencida", app.pay("4242424242424242", "12/2020", "123", "Ana Pérez", "ana@correo.mx"))
        assertEquals("Checa que el CVV sea correcto", app.pay("4242424242424242", "12/$year", "12", "Ana Pérez", "ana@correo.mx"))
        assertEquals("Ingresa el nombre que aparece en la tarjeta", app.pay("4242424242424242", "12/$year", "123", " ", "ana@correo.mx"))
        assertEquals("Checa que el correo electrónico sea correcto", app.pay("4242424242424242", "12/$year", "123", "Ana Pérez", "ana@correo"))
        // None of the invalid attempts reached the backend.
        assertTrue(calls.isEmpty())

        // The stand-in backend answers unpaid: its message shows and the loader goes.
        app.pay("4242424242424242", "12/$year", "123", "Ana Pérez", "ana@correo.mx")
        // By default the backend declines, so the test waits for the processCardPayment call and
        // its snackbar message.
        app.waitUntil { calls.contains("processCardPayment") && app.snackbar() != null }
        assertEquals("El pago con tarjeta no fue aprobado", app.snackbar())
        assertEquals(View.GONE, app.view<View>(R.id.vLoader).visibility)
        assertEquals(R.id.cardFragment, app.navController.currentDestination!!.id)

        // While the button is dimmed a tap does nothing; back leaves.
        app.view<View>(R.id.bttProcessCard).alpha = 0.5f
        app.click(R.id.bttProcessCard)
        assertEquals(1, calls.count { it == "processCardPayment" })
        app.click(R.id.bttBack)
        assertEquals(R.id.paymentMethodFragment, app.navController.currentDestination!!.id)
    }

    @Test
    fun anAcceptedCardPaymentOpensItsConfirmation() {
        // An accepting backend lets the payment through, giving an order id that starts with
        // "ord_".
        functions.acceptsCardPayments = true
        val app = paymentMethod(R.id.bttCard)
        app.pay("4242424242424242", "12/2099", "123", "Ana Pérez", "ana@correo.mx")
        app.waitUntil { app.navController.currentDestination!!.id == R.id.confirmationFragment && app.text(R.id.tvOrderNumber).isNotEmpty() }
        val orderId = app.navController.currentBackStackEntry!!.arguments!!.getString("orderId")!!
        assertTrue(orderId.startsWith("ord_"))
        assertEquals(orderId, app.text(R.id.tvOrderNumber))
        assertEquals("Tarjeta de Crédito/Débito", app.text(R.id.tvPaymentMethod))
        assertEquals("$999 MXN", app.text(R.id.tvPrice))
        // The confirmation date is today in "d MMM, yyyy" with Locale.US.
        assertEquals(java.text.SimpleDateFormat("d MMM, yyyy", java.util.Locale.US).format(Date()), app.text(R.id.tvDate))

        app.click(R.id.bttContinue)
        assertEquals(R.id.classesFragment, app.navController.currentDestination!!.id)
    }

    @Test
    fun confirmationWaitsForTheOrderThenShowsIt() {
        val app = AppDriver()
        // Opening the confirmation before its order document exists shows the loader. The order
        // number is INVISIBLE, not GONE, so it still keeps its place in the layout.
        app.navController.navigate(R.id.confirmationFragment, androidx.core.os.bundleOf("orderId" to "ord_oxxo_1"))
        idleMain()
        assertEquals(View.VISIBLE, app.view<View>(R.id.vLoader).visibility)
        assertEquals(View.INVISIBLE, app.view<View>(R.id.tvOrderNumber).visibility)

        // Writing the order now makes the open screen fill in, which shows it listens for the
        // document instead of reading it once.
        FirebaseFirestore.getInstance().collection("users").document(FirebaseAuth.getInstance().currentUser!!.uid)
            .collection("orders").document("ord_oxxo_1")
            .set(mapOf("orderId" to "ord_oxxo_1", "paymentMethod" to "oxxo", "productPrice" to 999, "date" to Timestamp(Date(0))))
        app.waitUntil { app.view<View>(R.id.tvOrderNumber).visibility == View.VISIBLE }
        assertEquals("OXXO Pay", app.text(R.id.tvPaymentMethod))
        // Date(0) is the Unix epoch, shown in the same "d MMM, yyyy" format.
        assertEquals("1 Jan, 1970", app.text(R.id.tvDate))
        assertEquals(View.GONE, app.view<View>(R.id.vLoader).visibility)
    }

    @Test
    fun oxxoShowsAValidReferenceAndRenewsOneThatIsNot() {
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        val reference = FirebaseFirestore.getInstance().collection("users").document(uid).collection("references").document("genio_promo")
        // The reference expires a day from now, so it is valid and shows as two groups of four
        // without a backend call.
        reference.set(mapOf("sku" to "genio_promo", "reference" to "12345678", "price" to 999, "expiration" to Timestamp(Date(System.currentTimeMillis() + 86_400_000))))
        val app = paymentMethod(R.id.bttOXXO)
        app.waitUntil { app.text(R.id.tvReferenceNumber).isNotEmpty() }
        assertEquals("1234 - 5678", app.text(R.id.tvReferenceNumber))
        assertEquals("2. Dale al cajero tu número de referencia y paga $999 MXN.", app.text(R.id.tvInstruction2))
        assertTrue(calls.isEmpty())

        // An expired reference is renewed by the backend, and the new one shows.
        reference.set(mapOf("sku" to "genio_promo", "reference" to "87654321", "price" to 999, "expiration" to Timestamp(Date(0))))
        // The wait ends once that call was made and the reference text is 23 characters long.
        app.waitUntil { calls.contains("generateZenveNex") && app.text(R.id.tvReferenceNumber).length == 23 }
        assertNotEquals("8765 - 4321", app.text(R.id.tvReferenceNumber))

        app.click(R.id.bttBack)
        assertEquals(R.id.paymentMethodFragment, app.navController.currentDestination!!.id)
    }
}
