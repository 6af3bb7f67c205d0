/*
 * Describes whether the user can check in and why not; only canCheckIn is mutable, so it can be
 * changed after creation.
 */
package com.brilatro.providerdetails.domain.entity

/**
 * The error message and type default to null when left out.
 */
data class CheckInInfo(
    var canCheckIn: Boolean, // Can user check-in to this provider
    val smartEntry: Boolean, // Does the provider support smart entry
    val hasBooking: Boolean, // Does the user have a booking with this provider
    val checkInErrorMsg: String? = null, // Why the user can't check-in
    val checkInErrorType: CheckInErrorType? = null // What is the error type
)
