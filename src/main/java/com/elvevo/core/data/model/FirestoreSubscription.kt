package com.elvevo.core.data.model

import com.elvevo.core.domain.model.Subscription
import l.d.c.j

data class FirestoreSubscription(
    val userType: String? = null,
    val expiration: j? = null
){
    /**
     * Expiration stays null when the stored value is absent.
     */
    fun toDomainEntity(): Subscription = Subscription(userType = userType, expiration = expiration?.e());
}
