/*
 * Maps the raw booking status text to a booking state.
 */
package com.brilatro.mybooking.domain.entity

enum class BookedClassState(val status: String) {
    UPCOMING("Added"),
    COMPLETED("Visited"),
    NO_SHOW("No-show"),
    CANCELED("Cancelled");

    companion object {
        /**
         * The match is exact and case-sensitive, so unknown text such as "Canceled" returns null.
         */
        fun fromValue(value: String): BookedClassState? =
            entries.find { it.status == value }
    }
}
