/*
 * Reads the payment method screen's arguments from a Bundle, rejecting a missing or null
 * "productId" with IllegalArgumentException.
 */
package app.payment.purchase

import android.os.Bundle
import androidx.navigation.NavArgs

data class PaymentMethodFragmentArgs(val productId: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentMethodFragmentArgs {
            bundle.setClassLoader(PaymentMethodFragmentArgs::class.java.classLoader)
            // The key is checked before getString because getString returns null both for an
            // absent key and for a stored null; this way each case gets its own message.
            if (!bundle.containsKey("productId")) {
                throw IllegalArgumentException(
                        "Required argument \"productId\" is missing and does not have an " +
                                "android:defaultValue")
            }
            bundle.getString("productId")?.let {
                return PaymentMethodFragmentArgs(it)
            } ?: throw IllegalArgumentException(
                "Argument \"productId\" is marked as non-null but was passed a null value.")
        }
    }
}
