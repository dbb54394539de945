/*
 * Contract for a suspending lookup of one non-null Product by its sku.
 */
package app.billing.service

import app.billing.model.Product

interface ProductApi {

    suspend fun fetchProduct(sku: String): Product

}
