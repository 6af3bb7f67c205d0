/*
 * One pricing band: a credit range, a per-credit price and an active flag.
 */
package com.brilatro.planTopUps.domain.entity

data class CreditPricing(
    val id: Int,
    val minCredits: Int,
    val maxCredits: Int,
    val pricePerCredit: Double,
    val isActive: Boolean
)
