/*
 * Exposes a school's subscription as a stream that can emit null.
 */
package app.domain.repository

import app.domain.model.Subscription
import kotlinx.coroutines.flow.Flow

interface SubscriptionSource {

    fun observeSubscription(school: String): Flow<Subscription?>
}
