/*
 * Exact, case-sensitive lookup: "TOP_UP" or any unmatched string becomes CreditPlan.
 */
package com.brilatro.history.domain.entity

enum class PlanType(val value: String){
    CreditPlan( "subscription"),
    TopUp("top_up"),
    OldSubscription("booking_to_credit"),
    SwitchToCredits("booking");

    companion object {
        fun fromValue(value: String) = entries.firstOrNull { it.value == value } ?: CreditPlan
    }
}
