/*
 * Navigation directions that carry a product id. The action id picks the destination, and the id
 * travels in the arguments bundle.
 */
package app.core.payment.ui.product

import android.os.Bundle
import androidx.navigation.NavDirections
import com.elvevo.R

/**
 * From the product's support section straight to the OXXO cash payment of the product.
 */
data class ProductRedirectAction(
    val productId: String
) : NavDirections {
    override fun getActionId(): Int = R.id.action_productFragment_to_ZenveNexFragment

    override fun getArguments(): Bundle = Bundle().apply {
        // Stored under the key the destination reads its argument by.
        putString("productId", productId)
    }
}
