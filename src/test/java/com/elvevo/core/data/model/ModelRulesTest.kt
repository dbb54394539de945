package com.elvevo.core.data.model

import com.elvevo.pay.data.model.FirebaseProduct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ModelRulesTest {

    /**
     * Backdates a message by ms from now. The cases use 604_800_000 as 7 days, 2_419_200_000 as 28
     * days and 29_030_400_000 as 336 days, and each one adds 1000 so it sits a second past its
     * boundary.
     */
    private fun ago(ms: Long) = Message(timestamp = System.currentTimeMillis() - ms).time

    @Test
    fun messageTimeUsesTheLargestUnitThatFits() {
        assertEquals("2 minutos", ago(90_000))
        assertEquals("1 hora", ago(5_400_000))
        assertEquals("3 días", ago(3 * 86_400_000L + 1000))
        assertEquals("2 semanas", ago(2 * 604_800_000L + 1000))
        assertEquals("1 mes", ago(2_419_200_000L + 1000))
        assertEquals("2 años", ago(2 * 29_030_400_000L + 1000))
    }

    @Test
    fun productDiscountComparesThePriceWithTheHighestPrice() {
        // 150 is the highest of the five prices, so it becomes price, and 100 becomes
        // cheapestPrice. When price is already the highest, as with 200 against 150 below,
        // hasDiscount stays false.
        val onSale = FirebaseProduct(id = "genio", price = 100, priceCard = 150, priceGoogle = 120, priceOXXO = 120, priceInApp = 120, months = 6)
            .toDomainModel()
        assertTrue(onSale.hasDiscount)
        assertEquals(150, onSale.price)
        assertEquals(100, onSale.cheapestPrice)
        assertEquals(6, onSale.accessMonths)

        val regular = FirebaseProduct(price = 200, priceCard = 150).toDomainModel()
        assertFalse(regular.hasDiscount)
        assertEquals(200, regular.price)
    }
}
