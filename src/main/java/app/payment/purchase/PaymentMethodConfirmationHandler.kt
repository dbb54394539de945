/*
 * Turns a one-shot order event into navigation by handing it through runOnce to a
 * PaymentMethodOrderNavigator for this fragment.
 */
package app.payment.purchase

import com.elvevo.core.data.model.SingleEvent
import com.elvevo.pay.ui.paymentMethod.PaymentMethodFragment

class PaymentMethodConfirmationHandler(private val fragment: PaymentMethodFragment) : (SingleEvent<String>) -> Unit {
    override fun invoke(singleEvent: SingleEvent<String>) {
        singleEvent.runOnce(PaymentMethodOrderNavigator(fragment))
    }
}
