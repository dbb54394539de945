/*
 * Maps a Firestore subscription record to the domain Subscription, turning the optional Timestamp
 * expiration into a Date.
 */
package com.elvevo.core.data.model

import app.domain.model.Subscription
import com.google.firebase.Timestamp

data class FirestoreSubscription(
    val userType: String? = null,
    val expiration: Timestamp? = null
){
    fun toDomainEntity(): Subscription = Subscription(userType = userType, expiration = expiration?.toDate());
}
