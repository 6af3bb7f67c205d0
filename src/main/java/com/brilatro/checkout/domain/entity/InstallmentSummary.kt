/*
 * Pairs a total price with its VAT amount, both as Double values.
 */
package com.brilatro.checkout.domain.entity

data class InstallmentSummary(
    val totalPrice: Double,
    val vatAmount: Double
)
