/*
 * Enum of booking kinds, where Both is its own constant rather than a flag combination.
 */
package com.brilatro.checkin.domain.entity

enum class BookingType {
    Classes,
    GymAccess,
    Both
}
