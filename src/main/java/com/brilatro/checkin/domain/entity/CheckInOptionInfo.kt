/*
 * Bundles the text, check-in type, branch, provider booking type, credits summary and upcoming
 * bookings that describe one check-in option.
 */
package com.brilatro.checkin.domain.entity

import com.brilatro.checkin.data.model.OptionBranchInfo

/**
 * Either upcoming booking may be null independently of the other.
 */
data class CheckInOptionInfo(
    val title: String,
    val desc: String,
    val type: CheckInNoBookedType,
    val branchInfo: OptionBranchInfo,
    val providerBookingType: BookingType,
    val creditsSummary: CheckInCreditsSummary,
    val gymAccessUpcomingBooking: UpcomingBooking?,
    val classUpcomingBooking: UpcomingBooking?,
)
