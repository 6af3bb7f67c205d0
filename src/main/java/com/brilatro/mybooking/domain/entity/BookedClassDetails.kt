/*
 * Booking details for display: which item was booked, its optional state, the provider and branch,
 * instructions, check-in and cancellation info, and contact numbers.
 */
package com.brilatro.mybooking.domain.entity

import com.brilatro.providerdetails.domain.entity.BranchClass
import com.brilatro.providerdetails.domain.entity.BranchServiceProduct

/**
 * Only cancellationInfo is a var, so it can be replaced on an existing instance without copying.
 */
data class BookedClassDetails(
    val type: BookedClassType,
    val classItem: BranchClass? = null,
    val serviceItem: BranchServiceProduct? = null,
    val status: BookedClassState? = null,
    val providerName: String,
    val providerLogo: String,
    val branchId: Int,
    val branchName: String,
    val arrivalCheckInInstructions: String? = null,
    val cancellationPolicy: String? = null,
    val checkInInfo: ClassCheckInInfo? = null,
    var cancellationInfo: ClassCancellationInfo? = null,
    val telephone: String? = null,
    val whatsapp: String? = null,
)
