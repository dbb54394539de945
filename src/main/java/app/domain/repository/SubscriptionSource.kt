package app.domain.repository

import app.domain.model.Subscription
import w.a.w1.d

interface SubscriptionSource {

    /**
     * Emitted values are nullable, so collectors must handle a null Subscription.
     */
    fun observeSubscription(uid: String): d<Subscription?>
}
