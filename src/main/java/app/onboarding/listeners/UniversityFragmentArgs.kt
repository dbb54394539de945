/*
 * Navigation arguments for the university screen, holding one string, navigateTo, which defaults
 * to "anonymous".
 */
package app.onboarding.listeners

import android.os.Bundle
import androidx.navigation.NavArgs

data class UniversityFragmentArgs(val navigateTo: String = "anonymous"): NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): UniversityFragmentArgs {
            // Sets this class's class loader on the bundle before any value is read from it.
            bundle.setClassLoader(UniversityFragmentArgs::class.java.classLoader)
            var navigateTo: String
            if (bundle.containsKey("navigateTo")) {
                navigateTo = bundle.getString("navigateTo") ?: throw IllegalArgumentException("Argument \"navigateTo\" is marked as non-null but was passed a null value.")
            } else {
                navigateTo = "anonymous"
            }
            return UniversityFragmentArgs(navigateTo)
        }
    }
}
