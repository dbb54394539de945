/*
 * Contract for a promo countdown that decides which product id is offered.
 */
package app.purchase.promo

import app.billing.model.TimeUntilExpiration

interface PromoCountdown {
    fun getRemainingTime(): TimeUntilExpiration
    fun isPromoActive(): Boolean
    fun getActiveProductId(): String
    fun expirePromo()
}
