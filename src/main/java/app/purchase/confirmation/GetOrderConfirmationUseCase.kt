package app.purchase.confirmation

import app.billing.model.Confirmation
import app.billing.service.OrderApi
import app.util.AppUtilsKt.getDayMonthYear
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Gets the confirmation data based on the order data.
 * Formats that data and returns a nullable object to represent the confirmation UI.
 */
class GetOrderConfirmationUseCase(
    private val orderRepository: OrderApi,
) {

    /**
     * Emits null whenever the repository emits a null order.
     */
    suspend fun getOrderConfirmation(orderId: String): Flow<Confirmation?> {
        val orderFlow = orderRepository.fetchOrder(orderId)
        return orderFlow.map { order ->
            order?.let {
                Confirmation(
                    paymentMethod = when (it.paymentMethod) {
                        "in_app" -> "Play Store"
                        "oxxo" -> "OXXO Pay"
                        else -> "Tarjeta de Crédito/Débito"
                    },
                    orderId = it.orderId ?: "Not found",
                    date = it.date?.toDate()?.let { date -> getDayMonthYear(date) } ?: "Not found",
                    price = it.productPrice ?: 0
                )
            }
        }
    }
}
