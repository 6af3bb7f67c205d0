/*
 * Turns credit-count changes from the UI into a new count plus its total price. Each method
 * returns that pair after pricing the count through CalculatePriceUseCase. Holds no state: the
 * caller keeps the current count and must pass it on every call, along with the pricing tiers and
 * the default price.
 */
package com.brilatro.planTopUps.domain.usecases

import com.brilatro.planTopUps.domain.entity.CreditPricing
import javax.inject.Inject

class ManageCreditsUseCase @Inject constructor(
    private val calculatePriceUseCase: CalculatePriceUseCase
) {

    /**
     * Prices the starting count exactly as given, with the same effect as setCredits.
     */
    fun calculateInitialPrice(
        minCredits: Int,
        pricingData: List<CreditPricing>,
        pricePerCreditDefaultValue: Double
    ): Pair<Int, Double> {
        val price = calculatePriceUseCase.execute(
            selectedCredits = minCredits,
            pricingData = pricingData,
            pricePerCreditDefaultValue = pricePerCreditDefaultValue
        )
        return Pair(minCredits, price)
    }

    /**
     * Takes newCredits without clamping it to any start or end bound, unlike the step methods
     * below.
     */
    fun setCredits(
        newCredits: Int,
        pricingData: List<CreditPricing>,
        pricePerCreditDefaultValue: Double
    ): Pair<Int, Double> {
        val price = calculatePriceUseCase.execute(
            selectedCredits = newCredits,
            pricingData = pricingData,
            pricePerCreditDefaultValue = pricePerCreditDefaultValue
        )
        return Pair(newCredits, price)
    }

    fun incrementCredits(
        selectedCredits: Int,
        pricingData: List<CreditPricing>,
        endValue: Int,
        pricePerCreditDefaultValue: Double
    ): Pair<Int, Double> {

        // Steps up by one but never past endValue: with endValue 10, 9 becomes 10 and 10 stays 10.
        val tempCredits = if (selectedCredits >= endValue) {
            selectedCredits
        } else {
            selectedCredits + 1
        }

        val price = calculatePriceUseCase.execute(
            selectedCredits = tempCredits,
            pricingData = pricingData,
            pricePerCreditDefaultValue = pricePerCreditDefaultValue
        )
        return Pair(tempCredits, price)
    }

    fun decrementCredits(
        selectedCredits: Int,
        pricingData: List<CreditPricing>,
        startValue: Int,
        pricePerCreditDefaultValue: Double
    ): Pair<Int, Double> {

        // Mirror of the increment: with startValue 1, 2 becomes 1 and 1 stays 1.
        val tempCredits = if (selectedCredits <= startValue) {
            selectedCredits
        } else {
            selectedCredits - 1
        }

        val price = calculatePriceUseCase.execute(
            selectedCredits = tempCredits,
            pricingData = pricingData,
            pricePerCreditDefaultValue = pricePerCreditDefaultValue
        )
        return Pair(tempCredits, price)
    }
}
