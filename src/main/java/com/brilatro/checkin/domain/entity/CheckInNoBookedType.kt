/*
 * Three enum cases describing the state when no booking exists.
 */
package com.brilatro.checkin.domain.entity

enum class CheckInNoBookedType {
    HasUpcomingBook,
    NoBooking,
    ProviderNoSchedule
}
