/*
 * Mutable holder for zenveNexNumber, an expiration Date that defaults to construction time, and an
 * Int price.
 */
package app.billing.model

import java.util.Date

data class Reference(
    var zenveNexNumber: String = "",
    var expiration: Date = Date(),
    var price: Int = 0
)
