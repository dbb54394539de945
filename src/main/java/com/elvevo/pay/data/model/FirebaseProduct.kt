/*
 * Converts a stored product record with five separate price fields into a billing Product. The
 * highest of the five becomes the listed price, and the plain price field is passed through as
 * cheapestPrice.
 */
package com.elvevo.pay.data.model

import app.billing.model.Product

data class FirebaseProduct(
        var id: String? = null,
        var icon: String? = null,
        var name: String? = null,
        var sku: String? = null,
        var upgradeTo: String? = null,
        var description: String? = null,
        var months: Int = 0,
        var price: Int = 0,
        var priceGoogle: Int = 0,
        var priceOXXO: Int = 0,
        var priceCard: Int = 0,
        var priceInApp: Int = 0
) {
    fun toDomainModel(): Product {
        val listofPrices = listOf(price, priceCard, priceGoogle, priceOXXO, priceInApp)
        // maxOrNull cannot be null for this five-element list. For example, price 100 and
        // priceCard 150 give max 150, so hasDiscount is true.
        val max = (listofPrices.maxOrNull() ?: 0)
        return Product(
                id = id,
                image = icon,
                name = name,
                sku = sku,
                upgradeTo = upgradeTo,
                hasDiscount = price != max,
                description = description,
                accessMonths = months,
                price = max,
                cheapestPrice = price
        )
    }
}
