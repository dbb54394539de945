/*
 * Reads the ZenveNex screen's arguments from a Bundle, throwing IllegalArgumentException when
 * "productId" is absent or stored as null.
 */
package app.zenvenex.nav

import android.os.Bundle
import androidx.navigation.NavArgs

data class ZenveNexFragmentArgs(val productId: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ZenveNexFragmentArgs {
            // The class loader is set before reading so the Bundle can unparcel its contents with
            // this app's classes.
            bundle.setClassLoader(ZenveNexFragmentArgs::class.java.classLoader)
            // This check is separate because getString also yields null for a missing key; this
            // branch reports absence, and the one below reports a null value.
            if (!bundle.containsKey("productId")) {
                throw IllegalArgumentException(
                        "Required argument \"productId\" is missing and does not have an" +
                                " android:defaultValue")
            }
            bundle.getString("productId")?.let {
                return ZenveNexFragmentArgs(it)
            } ?: throw IllegalArgumentException(
                    "Argument \"productId\" is marked as non-null but was passed a null value.")
        }
    }
}
