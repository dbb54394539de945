/*
 * Completes an in-app purchase in three steps. It activates the first sku, uppercased, then
 * consumes the purchase token through the billing client, and finally posts a cleared purchased
 * flag and a one-shot order-id event.
 */
package app.payment.purchase

import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.consumePurchase
import com.elvevo.core.data.model.SingleEvent
import com.elvevo.pay.ui.paymentMethod.PaymentMethodViewModel
import java.util.Locale

suspend fun PaymentMethodViewModel.registerPurchase(purchases: List<Purchase>?) {
    // A null list returns without any effect, and only the first purchase in the list is handled.
    val purchase = purchases?.first() ?: return
    val productIds = purchase.skus
    activatePurchase.activate(
        sku = productIds.first().uppercase(Locale.getDefault()),
        order = purchase.orderId,
        purchaseToken = purchase.purchaseToken
    )
    with(billingClient) {
        consumePurchase(
            ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
        )
    }
    purchasedState.postValue(false)
    messageEvents.postValue(SingleEvent(purchase.orderId))
}
