/*
 * Dims the Play Store button and its icon to half opacity when the Play Store is unavailable, and
 * restores full opacity otherwise.
 */
package app.payment.purchase

import com.elvevo.pay.ui.paymentMethod.PaymentMethodFragment

class PaymentMethodPlayStoreAvailability(private val fragment: PaymentMethodFragment) : (Boolean) -> Unit {
    override fun invoke(isPlayStoreAvailable: Boolean) {
        fragment.binding.bttPlayStore.alpha = if (isPlayStoreAvailable) {
            1f
        } else 0.5f
        fragment.binding.vPlayStoreIcon.alpha = if (isPlayStoreAvailable) {
            1f
        } else 0.5f
    }
}
