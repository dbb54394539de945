/*
 * Renders each product view state onto the fragment's binding. Loading shows the loader. Success
 * hides the loader and fills the prices, the countdown fields and the clock card. Error shows a
 * snackbar on the root view.
 */
package app.payment.product

import androidx.core.view.isVisible
import app.ui.theme.snackbar
import com.elvevo.R
import com.elvevo.pay.ui.product.ProductFragment
import com.elvevo.pay.ui.product.ProductViewModel

class ViewStateRenderer(private val fragment: ProductFragment) : Function1<ProductViewModel.ViewState, Unit> {
    override fun invoke(viewState: ProductViewModel.ViewState) {
        with(fragment) {
            when (viewState) {
                ProductViewModel.ViewState.Loading -> {
                    // Only the loader is touched here, so the other fields keep their last
                    // rendered values.
                    binding!!.vLoader.isVisible = true
                }
                is ProductViewModel.ViewState.Success -> {
                    val viewData = viewState.data
                    binding!!.run {
                        vLoader.isVisible = false
                        // A null price leaves the field empty; otherwise the value is formatted
                        // through the currency template.
                        ttCheapestPrice.text = viewData.cheapestPrice?.let { getString(
                            R.string.template_mx_currency, it
                        ) }.orEmpty()
                        ttPrice.text = viewData.price?.let { getString(
                            R.string.template_mx_currency, it
                        ) }.orEmpty()
                        ttDaysCounter.text = viewData.days
                        ttHoursCounter.text = viewData.hours
                        ttMinutesCounter.text = viewData.minutes
                        ttSecondsCounter.text = viewData.seconds
                        vClock.isVisible = viewData.showClock
                        // showClock drives both the clock's visibility and its background, which
                        // is a card when shown and transparent otherwise.
                        vClockBackground.setBackgroundResource(
                            if (viewData.showClock) R.drawable.card else android.R.color.transparent
                        )
                    }
                }
                is ProductViewModel.ViewState.Error -> {
                    binding!!.root.snackbar(null)
                }
            }
        }
    }
}
