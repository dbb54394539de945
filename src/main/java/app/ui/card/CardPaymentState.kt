/*
 * States that payWithCard writes for the card screen. Toast and Snackbar messages are nullable
 * because exception messages can be null.
 */
package app.ui.card

sealed class CardPaymentState {
    object Loading : CardPaymentState()
    data class Success(val orderId: String) : CardPaymentState()
    data class Toast(val message: String?) : CardPaymentState()
    data class Snackbar(val message: String?) : CardPaymentState()
}
