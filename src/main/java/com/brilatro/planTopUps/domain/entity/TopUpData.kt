/*
 * Top-up credit limits, a default per-credit price and optional pricing bands.
 */
package com.brilatro.planTopUps.domain.entity

data class TopUpData(
    val maxValue: Int,
    val minValue: Int,
    val pricePerCreditDefaultValue: Double,
    val creditPricing: List<CreditPricing>?
)
