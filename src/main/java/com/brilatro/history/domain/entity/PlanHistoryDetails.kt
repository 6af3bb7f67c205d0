/*
 * Wraps a PlanHistory with credit amounts and payment details; its finalPrice is a String, unlike
 * the Double in PlanHistory.
 */
package com.brilatro.history.domain.entity

data class PlanHistoryDetails(
    val planHistory: PlanHistory,
    val planCredits: Double,
    val promotionsCredits: Double? = null,
    val eWalletCredits: Double? = null,
    val totalPrice: Double,
    val paymentMethodType: PaymentMethodType,
    val cardNumber: String? = null,
    val finalPrice: String,
    val reference: String,
)
