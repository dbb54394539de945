/*
 * Converts a stored reference with a Firebase Timestamp into a billing Reference. A missing number
 * becomes empty, a missing expiration becomes the current time, and price narrows to Int.
 */
package com.elvevo.pay.data.model

import app.billing.model.Reference
import com.google.firebase.Timestamp
import java.util.Date

data class ZenveNexReference(
        var sku: String? = null,
        var reference: String? = null,
        var expiration: Timestamp? = null,
        var price: Long = 0,
) {
    fun toDomainModel(): Reference {
        return Reference(
                zenveNexNumber = reference ?: "",
                expiration = expiration?.toDate() ?: Date(),
                price = price.toInt()
        )
    }
}
