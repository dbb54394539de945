/*
 * Contract for loading an order by id as a Flow that may emit null.
 */
package app.billing.service

import app.billing.model.Order
import kotlinx.coroutines.flow.Flow

interface OrderApi {

    suspend fun fetchOrder(orderId: String): Flow<Order?>
}
