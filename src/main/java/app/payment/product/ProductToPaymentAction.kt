/*
 * Navigation directions from the product screen to the payment-method screen, carrying the product
 * id as their single argument.
 */
package app.payment.product

import android.os.Bundle
import androidx.navigation.NavDirections
import com.elvevo.R

data class ProductToPaymentAction(
  val productId: String
) : NavDirections {
  override fun getActionId(): Int = R.id.action_productFragment_to_paymentMethodFragment

  override fun getArguments(): Bundle {
    val result = Bundle()
    // A new Bundle per call, so productId "p1" yields {productId=p1}.
    result.putString("productId", this.productId)
    return result
  }

  override fun toString(): String = "ActionProductFragmentToPaymentMethodFragment(productId=$productId)"
}
