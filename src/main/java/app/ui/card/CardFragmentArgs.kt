/*
 * Rebuilds the card screen's arguments from a Bundle, and productId is mandatory.
 */
package app.ui.card

import android.os.Bundle
import androidx.navigation.NavArgs

data class CardFragmentArgs(
    val productId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CardFragmentArgs {
            bundle.setClassLoader(CardFragmentArgs::class.java.classLoader)
            val productIdValue : String?
            if (bundle.containsKey("productId")) {
                productIdValue = bundle.getString("productId")
                if (productIdValue == null) {
                    throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
            }
            return CardFragmentArgs(productIdValue)
        }
    }
}
