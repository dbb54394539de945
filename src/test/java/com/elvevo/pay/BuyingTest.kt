/*
 * Drives the buying flow under Robolectric. It covers the buy dialog, the product screen with its
 * 24-hour promo countdown, the sign-in gate for anonymous users, the payment method choice, and a
 * Play Store purchase through to confirmation. The promo clock comes from FIRST_SESSION_TIME in
 * the "session" preferences. The shared FirebaseFunctions instance and BillingClient.store are
 * global, so tests change their flags and the @After hook puts them back. A Play Store purchase
 * leaves an order document in Firestore and a consumed token in the billing store, and both are
 * checked.
 */
package com.elvevo.pay

import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.prefs.SessionPrefs
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import com.elvevo.R
import com.elvevo.pay.ui.buyDialog.BuyDialog
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.functions.FirebaseFunctions
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import testing.AppDriver
import testing.idleMain
import testing.runOnMain

@RunWith(RobolectricTestRunner::class)
class BuyingTest {
    private val functions = FirebaseFunctions.getInstance()
    /**
     * The backend function is captured once so restoreStandIns can put it back after a test
     * replaces it.
     */
    private val defaultBackend = functions.backend

    @After
    fun restoreStandIns() {
        functions.backend = defaultBackend
        functions.acceptsActivations = false
        BillingClient.store.clear()
    }

    /**
     * Navigates the existing controller by deep link, then drains the main looper so the
     * destination's fragment is created before the caller reads it.
     */
    private fun AppDriver.open(link: String): AppDriver = apply { navController.navigate(Uri.parse(link)); idleMain() }

    private fun AppDriver.text(id: Int) = view<TextView>(id).text.toString()

    /** Whether "La promoción termina en" is on screen: it shows and hides with the clock. */
    private fun AppDriver.showsPromoLabel() = ArrayList<View>().also {
        // findViewsWithText with FIND_VIEWS_WITH_TEXT collects views whose text contains the
        // label, so an empty list means the label is not shown.
        fragment.requireView().findViewsWithText(it, activity.getString(R.string.promo_ends_in), View.FIND_VIEWS_WITH_TEXT)
    }.isNotEmpty()

    /**
     * Purchases need a user with an email account; an anonymous one is sent to sign-in instead.
     */
    private fun signInWithEmail() = runOnMain { FirebaseAuth.getInstance().signInWithEmailAndPassword("ana@correo.mx", "secreta1").await() }

    @Test
    fun buyDialogShowsTheContentOfItsTypeAndOpensTheProduct() {
        fun dialog(type: String): Pair<AppDriver, View> {
            val app = AppDriver().open("exampleapp://buyDialog?type=$type")
            // The dialog lives among the nav host's child fragments; single() fails if zero or
            // several BuyDialogs are there.
            val dialog = app.activity.supportFragmentManager.findFragmentById(R.id.navHost)!!
                .childFragmentManager.fragments.filterIsInstance<BuyDialog>().single()
            return app to dialog.requireView()
        }
        fun title(type: String) = dialog(type).second.findViewById<TextView>(R.id.tvTitle)!!.text.toString()
        assertEquals("Obtén el examen completo", title("EXAMS"))
        assertEquals("Obtén videos completos", title("TUTORIALS"))
        assertEquals("Obtén clases completas", title("CLASSES"))
        // SIMULATORS has no title of its own and shares the one for CLASSES.
        assertEquals("Obtén clases completas", title("SIMULATORS"))

        val (app, view) = dialog("EXAMS")
        view.findViewById<View>(R.id.bttBuy)!!.performClick()
        idleMain()
        assertEquals(R.id.productFragment, app.navController.currentDestination!!.id)
    }

    @Test
    fun productOffersThePromoWithATickingCountdownUntilItRunsOut() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("session", 0)
        // Setting the first session to now starts the promo window; commit writes synchronously,
        // so the screen reads the value on open.
        prefs.edit().putLong(SessionPrefs.PrefKey.FIRST_SESSION_TIME.name, System.currentTimeMillis()).commit()
        val app = AppDriver().open("elvevo://buy")
        app.waitUntil { app.text(R.id.ttCheapestPrice).isNotEmpty() }
        assertEquals("$999 MXN", app.text(R.id.ttCheapestPrice))
        assertEquals("$1199 MXN", app.text(R.id.ttPrice))
        assertEquals(View.VISIBLE, app.view<View>(R.id.vClock).visibility)
        assertTrue(app.showsPromoLabel())
        // Just under 24 hours remain, so the hour counter shows 23.
        assertEquals("23", app.text(R.id.ttHoursCounter))
        val seconds = app.text(R.id.ttSecondsCounter)
        // A change in the seconds text shows the countdown is ticking, not drawn once.
        app.waitUntil { app.text(R.id.ttSecondsCounter) != seconds }

        // Leaving the product keeps the promo for its 24 hours.
        app.activity.onBackPressed()
        idleMain()
        assertEquals(R.id.classesFragment, app.navController.currentDestination!!.id)
        val again = AppDriver().open("elvevo://buy")
        again.waitUntil { again.text(R.id.ttCheapestPrice).isNotEmpty() }
        assertEquals("$999 MXN", again.text(R.id.ttCheapestPrice))

        // Run out on screen, the promo gives way to the regular product, and buying buys that.
        signInWithEmail()
        // now - 86_400_000 + 4_000 leaves about four seconds of promo. The first wait sees the
        // promo price, and the second outlasts the window until the $1499 regular price replaces
        // it.
        prefs.edit().putLong(SessionPrefs.PrefKey.FIRST_SESSION_TIME.name, System.currentTimeMillis() - 86_400_000 + 4_000).commit()
        val ending = AppDriver().open("elvevo://buy")
        ending.waitUntil { ending.text(R.id.ttCheapestPrice) == "$999 MXN" }
        ending.waitUntil { ending.text(R.id.ttCheapestPrice) == "$1499 MXN" }
        assertEquals(View.GONE, ending.view<View>(R.id.vClock).visibility)
        assertFalse(ending.showsPromoLabel())
        ending.click(R.id.buttonBuy)
        // Once the promo has run out, buying targets GENIO rather than GENIO_PROMO.
        assertEquals("GENIO", ending.navController.currentBackStackEntry!!.arguments!!.getString("productId"))
    }

    @Test
    fun buyingSendsAnAnonymousUserToSignInFirst() {
        runOnMain { FirebaseAuth.getInstance().signInAnonymously().await() }
        val app = AppDriver().open("elvevo://buy")
        // An anonymous user tapping buy lands on anonymousFragment, not the payment methods.
        app.click(R.id.buttonBuy)
        assertEquals(R.id.anonymousFragment, app.navController.currentDestination!!.id)

        app.type(R.id.etEmail, "nuevo.comprador@correo.mx")
        app.type(R.id.etPass, "secreta7")
        // Creating an account goes on to the payment method choice and keeps the promo product id
        // in the arguments.
        app.click(R.id.bttCreateAccount)
        assertEquals(R.id.paymentMethodFragment, app.navController.currentDestination!!.id)
        assertEquals("GENIO_PROMO", app.navController.currentBackStackEntry!!.arguments!!.getString("productId"))

        signInWithEmail()
        val signedIn = AppDriver().open("elvevo://buy")
        // The bottom buy button leads to the same payment method screen.
        signedIn.click(R.id.buttonBuyBottom)
        assertEquals(R.id.paymentMethodFragment, signedIn.navController.currentDestination!!.id)
    }

    @Test
    fun paymentMethodOffersOxxoAndCardAndThePlayStoreAnswersUnpaid() {
        signInWithEmail()
        val app = AppDriver().open("elvevo://buy")
        app.click(R.id.buttonBuy)
        // With no SKU in the billing store, the Play Store button and icon stay at half alpha, and
        // a tap only shows the connecting toast.
        assertEquals(0.5f, app.view<View>(R.id.bttPlayStore).alpha)
        assertEquals(0.5f, app.view<ImageView>(R.id.vPlayStoreIcon).alpha)
        app.click(R.id.bttPlayStore)
        assertEquals("Estamos conectando con Play Store, intenta en un momento", ShadowToast.getTextOfLatestToast())

        app.click(R.id.bttOXXO)
        assertEquals(R.id.zenveNexFragment, app.navController.currentDestination!!.id)
        assertEquals("GENIO_PROMO", app.navController.currentBackStackEntry!!.arguments!!.getString("productId"))
        // Popping back with idleMain returns to the payment method screen before the next option
        // is tapped.
        app.navController.popBackStack()
        idleMain()
        app.click(R.id.bttCard)
        assertEquals(R.id.cardFragment, app.navController.currentDestination!!.id)
        app.navController.popBackStack()
        idleMain()
        app.click(R.id.bttBack)
        assertEquals(R.id.productFragment, app.navController.currentDestination!!.id)
    }

    @Test
    fun aPlayStorePurchaseIsActivatedConsumedAndConfirmed() {
        signInWithEmail()
        // Registers the promo SKU, lets purchases complete and lets the backend accept
        // activations, so the Play Store path can finish.
        BillingClient.store.skus["genio_promo"] = SkuDetails("""{"productId":"genio_promo","type":"inapp","price":"$1,199.00"}""")
        BillingClient.store.purchasesComplete = true
        functions.acceptsActivations = true
        val app = AppDriver().open("elvevo://buy")
        app.click(R.id.buttonBuy)
        // Full alpha is the sign that the SKU has loaded and the button now responds.
        app.waitUntil { app.view<View>(R.id.bttPlayStore).alpha == 1f }
        app.click(R.id.bttPlayStore)
        // The order number fills in after navigation, so the wait needs both the destination and
        // non-empty text.
        app.waitUntil { app.navController.currentDestination!!.id == R.id.confirmationFragment && app.text(R.id.tvOrderNumber).isNotEmpty() }

        val orderId = app.navController.currentBackStackEntry!!.arguments!!.getString("orderId")!!
        assertTrue(orderId.startsWith("GPA."))
        assertEquals(orderId, app.text(R.id.tvOrderNumber))
        assertEquals("Play Store", app.text(R.id.tvPaymentMethod))
        // The order sits under the user's orders collection, keyed by the Play order id.
        val order = runOnMain { FirebaseFirestore.getInstance().collection("users").document("uid-ana").collection("orders").document(orderId).get().await() }.data!!
        assertEquals("in_app", order["paymentMethod"])
        assertEquals("genio_promo", order["sku"])
        // The stored purchase token is the only one consumed, so the purchase was consumed exactly
        // once.
        assertEquals(listOf(order["purchaseToken"]), BillingClient.store.consumedTokens)
    }
}
