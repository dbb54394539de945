/*
 * Reads the confirmation screen's required orderId out of a navigation Bundle, and throws instead
 * of building args without it.
 */
package app.ui.confirmation.hilt

import android.os.Bundle
import androidx.navigation.NavArgs

data class ConfirmationFragmentArgs(
    val orderId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfirmationFragmentArgs {
            bundle.setClassLoader(ConfirmationFragmentArgs::class.java.classLoader)
            // Both an absent key and a key holding null throw IllegalArgumentException, each with
            // its own message. The class loader is set before anything is read.
            if (bundle.containsKey("orderId")) {
                val orderId = bundle.getString("orderId")
                    ?: throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
                return ConfirmationFragmentArgs(orderId)
            }
            throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
        }
    }
}
