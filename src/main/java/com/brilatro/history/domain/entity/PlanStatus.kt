/*
 * Maps plan-history status strings to enum constants and marks the two refund statuses as
 * cancelled.
 */
package com.brilatro.history.domain.entity

enum class PlanStatus(val value: String) {
    Active("active"),
    Expired("expired"),
    Renewed("renewed"),
    Upgraded("upgraded"),
    DownGraded("downgraded"),
    Reactivated("reactivated"),
    Refunded("refunded"),
    /**
     * Unlike the others, this value has capitals and a space, so "refunded payment" still resolves
     * here through the lowercase comparison.
     */
    PaymentRefunded("Refunded Payment"),
    SuccessfulPayment("Successful Payment");

    companion object {
        // Case-insensitive lookup; unknown values fall back to Active
        fun fromValue(value: String) =
            values().firstOrNull { it.value.lowercase() == value.lowercase() } ?: Active
    }

    /**
     * Expired and every other status return false.
     */
    fun isCancelled(): Boolean {
        return this == Refunded || this == PaymentRefunded
    }
}
