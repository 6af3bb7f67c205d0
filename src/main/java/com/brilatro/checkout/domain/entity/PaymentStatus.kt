/*
 * Maps status strings to payment outcomes, and any unrecognised string falls back to Pending.
 */
package com.brilatro.checkout.domain.entity

enum class PaymentStatus(val value: String) {
    Success("confirmed"),
    Failure("failed"),
    Rejected("rejected"),
    Pending("pending");

    companion object {
        fun fromValue(value: String): PaymentStatus {
            // Matching is exact and case-sensitive, so "Confirmed" or an empty string also yields
            // Pending.
            return values().find { it.value == value } ?: Pending
        }
    }
}
