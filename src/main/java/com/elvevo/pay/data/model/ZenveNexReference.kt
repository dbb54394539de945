package com.elvevo.pay.data.model

import app.billing.model.Reference
import l.d.c.j
import java.util.Date

data class ZenveNexReference(
        var sku: String? = null,
        var reference: String? = null,
        var expiration: j? = null,
        var price: Long = 0,
) {
    /**
     * A missing reference becomes an empty string and a missing expiration becomes the current
     * time.
     */
    fun toDomainModel(): Reference {
        return Reference(
                reference = reference ?: "",
                expiration = expiration?.e() ?: Date(),
                price = price.toInt()
        )
    }
}
