/*
 * Checks CardValidator's sanitizing and its InvalidCard messages for card number, CVV, expiration
 * and email, asserting each failure by its exact message text.
 */
package app.domain.card.validation

import com.elvevo.pay.domain.useCases.exceptions.InvalidCard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import java.util.Calendar

class CardValidatorTest {
    private val validator = CardValidator()
    /**
     * Next year keeps the expiration cases valid whatever the current year.
     */
    private val nextYear = Calendar.getInstance().get(Calendar.YEAR) + 1

    /**
     * Runs block, expects InvalidCard and returns its message for comparison.
     */
    private fun message(block: () -> Unit) = assertThrows(InvalidCard::class.java, block).message

    @Test
    fun cardNumberIsSanitizedAndNeeds15Or16Digits() {
        // Spaces and hyphens are stripped, leaving 16 digits; a blank input gets the empty-field
        // message, and 8 digits get the invalid one.
        assertEquals("4111111111111111", validator.validateCardNumber("4111 1111-1111 1111"))
        assertEquals("Ingresa el número de tu tarjeta", message { validator.validateCardNumber(" ") })
        assertEquals("El numero de tarjeta es inválido", message { validator.validateCardNumber("4111 1111") })
    }

    @Test
    fun cvvNeedsThreeOrFourDigits() {
        assertEquals("123", validator.validateCvv("123"))
        assertEquals("Ingresa el CVV", message { validator.validateCvv(null) })
        assertEquals("Checa que el CVV sea correcto", message { validator.validateCvv("12a") })
    }

    @Test
    fun expirationMonthAndYearChecks() {
        // From "07/YYYY" the month comes back without its leading zero and the year as four
        // digits.
        assertEquals("7", validator.validateExpirationMonth("07/$nextYear"))
        assertEquals("$nextYear", validator.validateExpirationYear("07/$nextYear"))
        // "7/27" fails on format, "13" on range and 2020 as already past.
        assertEquals("Checa que el mes de expiración sea correcto", message { validator.validateExpirationMonth("7/27") })
        assertEquals("Ingresa un mes válido", message { validator.validateExpirationMonth("13/$nextYear") })
        assertEquals("Tu tarjeta está vencida", message { validator.validateExpirationYear("07/2020") })
    }

    @Test
    fun emailMustLookLikeAnAddress() {
        assertEquals("ana@correo.mx", validator.validateEmail("ana@correo.mx"))
        assertEquals("Ingresa tu correo electrónico", message { validator.validateEmail("") })
        // An address without a dot after the @ is rejected.
        assertEquals("Checa que el correo electrónico sea correcto", message { validator.validateEmail("ana@correo") })
    }
}
