/*
 * Converts nullable top-up network models into non-null domain entities, substituting 0, 0.0 or
 * false for missing fields.
 */
package com.brilatro.planTopUps.data.mappers

import com.brilatro.planTopUps.data.models.TopUpConfigs
import com.brilatro.planTopUps.data.models.TopUpResponse
import com.brilatro.planTopUps.domain.entity.CreditPricing
import com.brilatro.planTopUps.domain.entity.TopUpData

fun TopUpResponse.toTopUpsData(): TopUpData {
    // A missing overall maxCredits passes 0 as maxValue, which makes every tier with positive maxCredits inactive.
    return TopUpData(
        maxValue = maxCredits ?: 0,
        minValue = minCredits ?: 0,
        pricePerCreditDefaultValue = defaultCreditPrice ?: 0.0,
        creditPricing = topUpConfigs.map { it.toCreditPricing(maxCredits ?: 0) }.toList()
    )
}

/**
 * A tier is active only if the server marks it active and its maxCredits does not exceed maxValue;
 * with maxValue 500, a tier ending at 500 stays active.
 */
fun TopUpConfigs.toCreditPricing(maxValue: Int): CreditPricing {
    return CreditPricing(
        id = id ?: 0,
        minCredits = minCredits ?: 0,
        maxCredits = maxCredits ?: 0,
        pricePerCredit = pricePerCredit ?: 0.0,
        isActive = (isActive ?: false) && (maxCredits ?: 0) <= maxValue
    )
}
