/*
 * Checks card-form fields one at a time and returns each one normalized, throwing InvalidCard with
 * a user-facing message at the first rule a field breaks. Callers call one validate method per
 * field. Both expiration methods parse the same MM/YYYY string, one keeping the month part and the
 * other the year part.
 */
package app.domain.card.validation

import com.elvevo.pay.domain.useCases.exceptions.InvalidCard
import java.util.Calendar
import java.util.regex.Pattern

class CardValidator {

    /**
     * The month's first digit may only be 0 or 1, so values such as 00 or 13 pass this format and
     * are rejected by the range check in validateExpirationMonth.
     */
    fun matchesExpirationFormat(input: String): Boolean =
    Pattern.matches("[0-1][0-9]/20[0-9]{2}", input)

    fun validateCvv(cvv: String?): String {
        if (cvv.isNullOrBlank()) throw InvalidCard("Ingresa el CVV")

        if (!Pattern.matches("[0-9]{3,4}", cvv))
            throw InvalidCard("Checa que el CVV sea correcto")

        return cvv.trim()
    }

    fun validateCardNumber(cardNumber: String?): String {
        if (cardNumber.isNullOrBlank())
            throw InvalidCard("Ingresa el número de tu tarjeta")

        // Strips all non-digits, so spaced input such as 4111 1111 1111 1111 becomes 16 digits
        // before the 15-to-16 length check.
        val sanitizedNumber = cardNumber.replace(Regex("[^0-9]+"),"")

        if (!Pattern.matches("[0-9]{15,16}", sanitizedNumber))
            throw InvalidCard("El numero de tarjeta es inválido")

        return sanitizedNumber.trim()
    }

    fun validateExpirationMonth(expirationDate: String?): String {
        if (expirationDate.isNullOrBlank())
            throw InvalidCard("Ingresa la fecha de expiración")

        if (!matchesExpirationFormat(expirationDate))
            throw InvalidCard("Checa que el mes de expiración sea correcto")

        val month: Int = expirationDate.trim().split("/")[0].toIntOrNull() ?: 0
        if (1 > month || 12 < month) throw InvalidCard("Ingresa un mes válido")

        // Returned without a leading zero, so 07/2030 yields 7.
        return month.toString()
    }

    fun validateExpirationYear(expirationDate: String): String {
        if (expirationDate.isBlank())
            throw InvalidCard("Ingresa la fecha de expiración")

        if (!matchesExpirationFormat(expirationDate))
            throw InvalidCard("Checa que el año de expiración sea correcto")

        val year: Int = expirationDate.trim().split("/")[1].toIntOrNull() ?: 0
        // Only the year is compared, so any month of the current year passes; anything earlier, or
        // after 2099, is rejected.
        if (Calendar.getInstance().get(Calendar.YEAR) > year || 2099 < year)
            throw InvalidCard("Tu tarjeta está vencida")

        return year.toString()
    }

    fun validateEmail(email: String?): String {
        if (email.isNullOrBlank())
            throw InvalidCard("Ingresa tu correo electrónico")

        if (!Pattern.matches(
                "^[_A-Za-z0-9-+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})\$",
                email)
        ) throw InvalidCard("Checa que el correo electrónico sea correcto")

        return email.trim()
    }

}
