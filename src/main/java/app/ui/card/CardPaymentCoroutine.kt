/*
 * Runs a card payment from raw form input to a final UI state. It sets the view model's card state
 * to Loading, validates the input and builds a Card, tokenizes it with the given activity, then
 * charges productId with the token. Each handled path ends by writing one final state: Toast for
 * validation errors, Snackbar for tokenization or payment failures, Success with the order id.
 */
package app.ui.card

import android.app.Activity
import app.billing.model.Card
import app.util.result.PaymentResult
import com.elvevo.pay.domain.useCases.exceptions.InvalidCard
import com.elvevo.pay.ui.card.CardViewModel

suspend fun payWithCard(
    model: CardViewModel,
    cardNumber: String,
    expiry: String,
    cvc: String,
    cardholderName: String?,
    postalCode: String,
    activity: Activity,
    productId: String
) {
    model.mutableCardState.value = CardPaymentState.Loading

    // Only InvalidCard is caught here. The first failing check stops the rest, shows its message
    // as a Toast and returns before tokenizing. Any other exception propagates with the state
    // still Loading.
    val card = try {
        val cardNumberValidated = model.validateCardInfo.validateCardNumber(cardNumber)
        val expirationMonth = model.validateCardInfo.validateExpirationMonth(expiry)
        val expirationYear = model.validateCardInfo.validateExpirationYear(expiry)
        val cvv = model.validateCardInfo.validateCvv(cvc)
        // A null or blank name is rejected like a failed validator, so it also surfaces as a
        // Toast.
        if (cardholderName.isNullOrBlank()) {
            throw InvalidCard("Ingresa el nombre que aparece en la tarjeta")
        }
        val fullName = cardholderName.trim()
        val email = model.validateCardInfo.validateEmail(postalCode)

        Card(cardNumberValidated, expirationMonth, expirationYear, cvv, fullName, email)
    } catch (e: InvalidCard) {
        model.mutableCardState.value = CardPaymentState.Toast(e.message)
        return
    }

    val token = model.tokenizeCardService.tokenizeCard(card, activity)
    // A null token ends the flow with a Snackbar, and processCardPayment is never called.
    if (token == null) {
        model.mutableCardState.value = CardPaymentState.Snackbar("Hubo un error al tokenizar tu tarjeta")
        return
    }

    val paymentResult = model.processCardPayment(productId, token)
    when (paymentResult) {
        is PaymentResult.SuccessResult -> {
            model.mutableCardState.value = CardPaymentState.Success(paymentResult.data)
        }
        is PaymentResult.ErrorResult -> {
            model.mutableCardState.value = CardPaymentState.Snackbar("Ocurrió un error al procesar tu pago")
        }
        is PaymentResult.FailureResult -> {
            // FailureResult shows its own message, while ErrorResult shows fixed text.
            model.mutableCardState.value = CardPaymentState.Snackbar(paymentResult.message)
        }
    }
}
