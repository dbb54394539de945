/*
 * Reads the buy dialog's navigation arguments from a Bundle, using defaults when a key is absent.
 */
package app.ui.buyDialog

import android.os.Bundle
import androidx.navigation.NavArgs

data class BuyDialogArgs(
    val type: String = "CLASSES",
    val fromHome: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BuyDialogArgs {
            // Sets the class loader before any value is read from the bundle.
            bundle.setClassLoader(BuyDialogArgs::class.java.classLoader)
            val typeValue : String?
            if (bundle.containsKey("type")) {
                typeValue = bundle.getString("type")
                if (typeValue == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                }
            } else {
                typeValue = "CLASSES"
            }
            // fromHome is false unless the bundle holds that key.
            val fromHomeValue : Boolean = if (bundle.containsKey("fromHome")) {
                val fromHome = bundle.getBoolean("fromHome")
                fromHome
            } else {
                false
            }
            return BuyDialogArgs(typeValue, fromHomeValue)
        }
    }
}
