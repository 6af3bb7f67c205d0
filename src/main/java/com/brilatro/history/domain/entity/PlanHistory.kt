/*
 * One purchased plan with its price breakdown; discount and eWalletAmount default to null, while
 * paymentInfo, though nullable, must be passed.
 */
package com.brilatro.history.domain.entity

data class PlanHistory(
    val id: Int,
    val title: String,
    val imageUrl: String,
    val type: PlanType,
    val status: PlanStatus,
    val date: String,
    val subTotalPrice: Double,
    val discount: Double? = null,
    val eWalletAmount: Double? = null,
    val finalPrice: Double,
    val paymentInfo: PlanPaymentInfo?,
)
