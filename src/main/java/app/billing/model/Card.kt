/*
 * Plain value holder for card number, expiry month and year, CVV, name and email, all as strings.
 */
package app.billing.model

data class Card(
    val cardNumber: String,
    val expirationMonth: String,
    val expirationYear: String,
    val cvv: String,
    val name: String,
    val email: String,
)
