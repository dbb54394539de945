/*
 * Navigates from the payment method screen to the confirmation screen, passing the given string as
 * the order id.
 */
package app.payment.purchase

import androidx.navigation.fragment.findNavController
import com.elvevo.pay.ui.paymentMethod.PaymentMethodFragment

class PaymentMethodOrderNavigator(
    private val fragment: PaymentMethodFragment
) : (String) -> Unit {
    override fun invoke(order: String) {
        fragment.findNavController()
            .navigate(ActionPaymentMethodFragmentToConfirmationFragment(orderId = order))
    }
}
