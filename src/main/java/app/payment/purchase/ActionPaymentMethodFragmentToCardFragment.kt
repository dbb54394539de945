/*
 * Navigation action from the payment method screen to the card screen, carrying the product id
 * under key "productId".
 */
package app.payment.purchase

import android.os.Bundle
import androidx.navigation.NavDirections
import com.elvevo.R

data class ActionPaymentMethodFragmentToCardFragment(
    val productId: String
) : NavDirections {
    override fun getActionId() = R.id.action_paymentMethodFragment_to_cardFragment

    override fun getArguments() = Bundle().apply {
        putString("productId", productId)
    }
}
