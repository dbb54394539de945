/*
 * Display-ready order details for the Success state. total is an integer amount.
 */
package app.ui.confirmation.hilt

data class ConfirmationViewData(
    val orderId: String,
    val paymentMethod: String,
    val total: Int,
    val date: String
)
