/*
 * Prices a credit count as tier price times count, taking the first tier whose inclusive range
 * holds the count, or else a caller-given default per-credit price.
 */
package com.brilatro.planTopUps.domain.usecases

import com.brilatro.planTopUps.domain.entity.CreditPricing
import javax.inject.Inject

class CalculatePriceUseCase @Inject constructor() {
    fun execute(
        selectedCredits: Int,
        pricingData: List<CreditPricing>,
        pricePerCreditDefaultValue: Double
    ): Double {
        // Example: with tiers 1..10 at 2.0 and 11..50 at 1.5, 20 credits cost 30.0, while 60
        // credits match no tier and use the default price.
        val applicableTier = pricingData.find { tier ->
            selectedCredits in tier.minCredits..tier.maxCredits
        } ?: getDefaultPricing(pricePerCreditDefaultValue)
        return applicableTier.pricePerCredit * selectedCredits
    }

    private fun getDefaultPricing(pricePerCreditDefaultValue: Double): CreditPricing {
        return CreditPricing(
            id = 0,
            minCredits = 0,
            maxCredits = 0,
            pricePerCredit = pricePerCreditDefaultValue,
            isActive = false
        )
    }
}
