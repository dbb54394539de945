/*
 * Emits the promotion's remaining time into a flow about once a second, for as long as the
 * promotion is active.
 */
package app.payment.product

import app.billing.model.TimeUntilExpiration
import com.elvevo.pay.ui.product.ProductViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

suspend fun ProductViewModel.tickExpiration(
    collector: FlowCollector<TimeUntilExpiration>
) {
    // Nothing is emitted once time runs out, not even a final zero.
    while (discount.isPromoActive()) {
        // Read fresh on each pass, so the value follows the clock instead of counting down by a
        // fixed step.
        val remainingTime = discount.getRemainingTime()
        collector.emit(remainingTime)
        delay(1000) // NOTE espera assíncrona de un segundo
    }
}
