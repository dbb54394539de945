package app.domain.model

import java.util.Date

/**
 * Model representing a subscription of a user.
 *
 * @property userType Type of user
 * @property expiration Date the subscription is due to expire
 */
data class Subscription(
                   val userType: String? = null,
                   val expiration: Date? = null)
