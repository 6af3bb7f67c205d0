/*
 * Payment summary for a plan entry; referenceNum defaults to null.
 */
package com.brilatro.history.domain.entity

data class PlanPaymentInfo(
    val name: String,
    val image: String,
    val finalPrice: Double,
    val referenceNum: String? = null,
)
