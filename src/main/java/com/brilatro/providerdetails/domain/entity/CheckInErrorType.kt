/*
 * Maps error code strings to enum constants, matching them case-insensitively.
 */
package com.brilatro.providerdetails.domain.entity

import java.util.Locale

enum class CheckInErrorType(
    val value: String
) {
    HasActiveBooking("you_have_active_booking"),
    RequiresBooking("class_booking_required"),
    CheckedInToday("you_checked_in_today"),
    NoVisitsAvailable("no_visit_balance_for_selected_gym");

    companion object {
        /**
         * Null input returns null, and so does an unknown code; Locale.ROOT keeps lowercasing the
         * same under any device locale, so "You_Checked_In_Today" gives CheckedInToday.
         */
        fun fromValue(value: String?): CheckInErrorType? {
            if (value == null) return null
            return values().firstOrNull {
                it.value.lowercase(Locale.ROOT) == value.lowercase(Locale.ROOT)
            }
        }
    }
}
