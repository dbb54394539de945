/*
 * Shows both loader views while loading and sets them to GONE otherwise, so they take no layout
 * space when hidden.
 */
package app.payment.purchase

import android.view.View
import com.elvevo.pay.ui.paymentMethod.PaymentMethodFragment

class PaymentMethodLoaderHandler(private val fragment: PaymentMethodFragment) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        fragment.binding.vLoader.visibility = if (isLoading) {
            View.VISIBLE
        } else {
            View.GONE
        }
        fragment.binding.vLoaderWindow.visibility = if (isLoading) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
