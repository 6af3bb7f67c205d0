package com.brilatro.providerdetails.domain.entity

/**
 * Maps the string codes of booking validation results to typed cases, and fromValue turns a raw
 * code back into its case.
 */
enum class BookClassValidationType(val value: String) {

    RequiredLogin("required_login"),
    PlanRequired("plan_required"),
    ReactivatePlan("activate_your_plan"),
    InsufficientCredits("insufficient_credits"),
    SwitchToCredits("switch_to_credit_model"),
    NoVisitsBalance("no_visit_balance_for_month"),
    NoVisitsBalanceForProvider("no_visit_balance_for_selected_gym"),
    CheckedInToday("you_checked_in_today"),
    BookedScheduledBefore("another_booking_scheduled"),
    BookRestrictedMen("booking_restricted_only_men"),
    BookRestrictedWomen("booking_restricted_only_women"),
    NoLongerAvailable("no_longer_available"),
    CannotCheckIn("CannotBook"),
    OutOfDateWindow("out_of_date_window");

    companion object {
        /**
         * Matches exactly and case-sensitively against value, so "CannotBook" is what yields
         * CannotCheckIn; a null or unknown code returns null.
         */
        fun fromValue(value: String?): BookClassValidationType? =
            value?.let { entry -> entries.firstOrNull { it.value == entry } }
    }
}
