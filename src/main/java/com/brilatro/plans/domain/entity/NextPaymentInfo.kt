/*
 * Holds an upcoming payment's plan name, credit count, date and price; the date is kept as text.
 */
package com.brilatro.plans.domain.entity

data class NextPaymentInfo(
    val planName: String,
    val creditAmount: Int,
    val date: String,
    val price: Double,
)
