/*
 * Back-press callback body that moves the product fragment's navigation up one level, ignoring the
 * callback it receives.
 */
package app.payment.product

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import com.elvevo.pay.ui.product.ProductFragment

class ProductNavigateLambda(private val fragment: ProductFragment) : Function1<OnBackPressedCallback, Unit> {
    override fun invoke(receiver: OnBackPressedCallback) {
        fragment.findNavController().navigateUp()
    }
}
