/*
 * Enumerates the kinds of check-in option, with no attached values.
 */
package com.brilatro.providerdetails.domain.entity

enum class CheckInOptionType {
    Instant, Booked, Soft
}
