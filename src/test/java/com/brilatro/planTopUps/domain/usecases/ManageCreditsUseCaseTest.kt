/*
 * Checks ManageCreditsUseCase pricing over two tiers, 1 to 10 at 2.0 and 11 to 50 at 1.5, with a
 * default price of 3.0, and how toTopUpsData keeps each tier's active flag. Each call returns the
 * credit count paired with its total price.
 */
package com.brilatro.planTopUps.domain.usecases

import com.brilatro.planTopUps.data.mappers.toTopUpsData
import com.brilatro.planTopUps.data.models.TopUpConfigs
import com.brilatro.planTopUps.data.models.TopUpResponse
import com.brilatro.planTopUps.domain.entity.CreditPricing
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ManageCreditsUseCaseTest {

    private val tiers = listOf(
        CreditPricing(1, 1, 10, 2.0, true),
        CreditPricing(2, 11, 50, 1.5, true),
    )
    private val useCase = ManageCreditsUseCase(CalculatePriceUseCase())

    @Test
    fun priceComesFromTheTierHoldingTheCountElseFromTheDefaultPrice() {
        // 10 lies in 1 to 10: 10 × 2.0 = 20.0. 20 lies in 11 to 50: 20 × 1.5 = 30.0. 60 lies in no
        // tier: 60 × 3.0 = 180.0.
        assertEquals(Pair(10, 20.0), useCase.setCredits(10, tiers, 3.0))
        assertEquals(Pair(20, 30.0), useCase.setCredits(20, tiers, 3.0))
        assertEquals(Pair(60, 180.0), useCase.setCredits(60, tiers, 3.0))
    }

    @Test
    fun stepsStopAtTheirBoundsAndRepriceAcrossTiers() {
        // Going from 10 to 11 crosses into the second tier: 11 × 1.5 = 16.5. At the maximum of 50
        // an increment stays at 50 (50 × 1.5 = 75.0), and at the minimum of 1 a decrement stays at
        // 1 (1 × 2.0).
        assertEquals(Pair(11, 16.5), useCase.incrementCredits(10, tiers, 50, 3.0))
        assertEquals(Pair(50, 75.0), useCase.incrementCredits(50, tiers, 50, 3.0))
        assertEquals(Pair(1, 2.0), useCase.decrementCredits(1, tiers, 1, 3.0))
    }

    @Test
    fun aTierReachingTheOverallMaximumStaysActive() {
        // The second tier ends exactly at maxCredits 50 and must stay active; the third tier is
        // inactive in the input.
        val data = TopUpResponse(
            minCredits = 1, maxCredits = 50, defaultCreditPrice = 3.0,
            topUpConfigs = listOf(
                TopUpConfigs(1, 1, 10, 2.0, true),
                TopUpConfigs(2, 11, 50, 1.5, true),
                TopUpConfigs(3, 1, 5, 2.5, false),
            )
        ).toTopUpsData()
        // maxValue and the default price come straight from maxCredits and defaultCreditPrice.
        assertEquals(50, data.maxValue)
        assertEquals(3.0, data.pricePerCreditDefaultValue, 0.0)
        assertTrue(data.creditPricing!![0].isActive)
        assertTrue(data.creditPricing!![1].isActive)
        assertFalse(data.creditPricing!![2].isActive)
    }
}
