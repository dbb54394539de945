/*
 * Navigation action from the payment method screen to the confirmation screen; the order id
 * travels in the arguments Bundle under "orderId".
 */
package app.payment.purchase

import android.os.Bundle
import androidx.navigation.NavDirections
import com.elvevo.R

data class ActionPaymentMethodFragmentToConfirmationFragment(
    val orderId: String
) : NavDirections {
    override fun getActionId() = R.id.action_paymentMethodFragment_to_confirmationFragment

    override fun getArguments() = Bundle().apply {
        putString("orderId", orderId)
    }
}
