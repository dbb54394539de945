/*
 * Back-press handler that moves the payment method screen up one step in its navigation graph with
 * navigateUp.
 */
package app.payment.purchase

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import com.elvevo.pay.ui.paymentMethod.PaymentMethodFragment

class PaymentMethodNavigateBack(private val fragment: PaymentMethodFragment) : (OnBackPressedCallback) -> Unit {
    override fun invoke(backPressedCallback: OnBackPressedCallback) {
        fragment.findNavController().navigateUp()
    }
}
