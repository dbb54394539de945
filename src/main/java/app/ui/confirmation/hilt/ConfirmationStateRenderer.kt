/*
 * Draws each ConfirmationViewState onto the confirmation fragment's view binding. Loading shows
 * the loader and hides the eight order labels and values. Success fills in the order number,
 * payment method, date and formatted price, then swaps the loader for those views. It is a
 * function type, so it can be passed to ConfirmationStateObserver as the callback. Both branches
 * set the visibility of the same ten views, so no mix of views from the previous state is left on
 * screen.
 */
package app.ui.confirmation.hilt

import android.view.View
import com.elvevo.R
import com.elvevo.pay.ui.confirmation.ConfirmationFragment

class ConfirmationStateRenderer(
    private val fragment: ConfirmationFragment
) : (ConfirmationViewState) -> Unit {
    override fun invoke(state: ConfirmationViewState) {
        when (state) {
            is ConfirmationViewState.Loading -> {
                // binding!! throws a NullPointerException if a state arrives while the binding is
                // null, so rendering must only happen while the fragment's view exists.
                fragment.binding!!.apply {
                    // Show loader, hide content
                    vLoader.visibility = View.VISIBLE
                    tvLoaderLabel.visibility = View.VISIBLE
                    
                    // Hide content elements
                    tvOrderNumberLabel.visibility = View.INVISIBLE
                    // These views are hidden with INVISIBLE, so they keep their layout space while
                    // loading. On Success the loader views use GONE instead and stop taking space.
                    tvPaymentMethodLabel.visibility = View.INVISIBLE
                    tvDateLabel.visibility = View.INVISIBLE
                    tvPriceLabel.visibility = View.INVISIBLE
                    tvOrderNumber.visibility = View.INVISIBLE
                    tvPaymentMethod.visibility = View.INVISIBLE
                    tvDate.visibility = View.INVISIBLE
                    tvPrice.visibility = View.INVISIBLE
                }
            }
            is ConfirmationViewState.Success -> {
                val confirmation = state.data
                fragment.binding!!.apply {
                    // Fill in the order details
                    tvOrderNumber.text = confirmation.orderId
                    tvPaymentMethod.text = confirmation.paymentMethod
                    tvDate.text = confirmation.date
                    // total is an Int passed as the only format argument to the currency template
                    // string resource.
                    tvPrice.text = fragment.getString(R.string.template_mx_currency, confirmation.total)
                    
                    // Hide loader, show content
                    vLoader.visibility = View.GONE
                    tvLoaderLabel.visibility = View.GONE
                    
                    // Show content elements
                    tvOrderNumberLabel.visibility = View.VISIBLE
                    tvPaymentMethodLabel.visibility = View.VISIBLE
                    tvDateLabel.visibility = View.VISIBLE
                    tvPriceLabel.visibility = View.VISIBLE
                    tvOrderNumber.visibility = View.VISIBLE
                    tvPaymentMethod.visibility = View.VISIBLE
                    tvDate.visibility = View.VISIBLE
                    tvPrice.visibility = View.VISIBLE
                }
            }
        }
    }
}
