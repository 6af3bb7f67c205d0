/*
 * Describes a time slot with raw and formatted times, remaining capacity, time of day and a
 * mutable status.
 */
package com.brilatro.providerdetails.domain.entity

import com.brilatro.utils.TimeOfDay

/**
 * A plain class, so two slots compare by reference, not by field values.
 */
class BranchSlot (
    var id: Int? = null,
    val startTime: String?,
    val endTime: String?,
    val startAt: String,
    val endAt: String,
    val formattedDate: String?,
    val availableSlots: Int,
    val timeOfDay: TimeOfDay,
    var status:ClassState
)
