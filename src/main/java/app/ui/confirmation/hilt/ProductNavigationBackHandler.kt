/*
 * Provides the confirmation screen's back action as a plain function object of type
 * (OnBackPressedCallback) -> Unit, holding only the fragment whose NavController it uses.
 */
package app.ui.confirmation.hilt

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.NavHostFragment
import com.elvevo.R
import com.elvevo.pay.ui.confirmation.ConfirmationFragment

/**
 * Back-press handler that pops the back stack up to and including the product fragment.
 */
class ProductNavigationBackHandler(
    private val fragment: ConfirmationFragment
) : (OnBackPressedCallback) -> Unit {
    /**
     * The callback is neither used nor disabled; if productFragment is not on the back stack,
     * popBackStack returns false and nothing is popped.
     */
    override fun invoke(callback: OnBackPressedCallback) {
        // The pop is inclusive, so productFragment is removed too and back lands on the screen
        // before it.
        NavHostFragment.findNavController(fragment).popBackStack(R.id.productFragment, true)
    }
}
