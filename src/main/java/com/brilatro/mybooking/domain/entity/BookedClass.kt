/*
 * Holds one booked class for the domain layer, with its provider, branch, schedule, location,
 * contact and check-in details.
 */
package com.brilatro.mybooking.domain.entity

import com.brilatro.providerdetails.domain.entity.GeneratedCodeType

/**
 * Only id, branchId, providerName, providerLogo and type must be given. Every other field has a
 * default: null for optional values, false for the flags and 0 for remainingMinutesTillStart.
 * Callers therefore set only what a booking actually has. Dates, times and coordinates are all
 * kept as strings, so any arithmetic on them needs parsing first.
 */
data class BookedClass(
    val id: Int,
    val bookingId: Int? = null,
    val durationId: Int? = null,
    val branchId: Int,
    val branchName: String? = null,
    val providerName: String,
    val providerLogo: String,
    val providerCity: String? = null,
    val className: String? = null,
    val isSmart: Boolean = false,
    val generatedCodeType: GeneratedCodeType? = null,
    val description: String? = null,
    val classStartDateTime: String?= null,
    val classEndDateTime: String?= null,
    val startTime: String? = null,
    val endTime: String? = null,
    val formattedDate: String? = null,
    val lat: String? = null,
    val lng: String? = null,
    val telephone: String?= null,
    val whatsapp: String?= null,
    val status: BookedClassState? = null,
    val canCheckIn: Boolean = false,
    val canCheckAfterTwoHours: Boolean = false,
    val remainingMinutesTillStart: Int = 0,
    val type: BookedClassType,
    val checkedInAtDate: String? = null,
    val checkedInAtTime: String? = null,
    val validUntilDate: String? = null,
    val date: String? = null,

    )
