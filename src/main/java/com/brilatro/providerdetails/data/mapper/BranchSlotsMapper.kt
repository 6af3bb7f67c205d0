/*
 * Turns a day's class schedule response into display entities. The day header is reformatted as
 * "dd MMMM yyyy", and each class's start and end timestamps become 12-hour times. The raw
 * timestamps are kept as well. All formatting goes through Util with the application context.
 */
package com.brilatro.providerdetails.data.mapper

import com.brilatro.application.BrilaTroApplication
import com.brilatro.providerdetails.data.model.BranchSlotResponse
import com.brilatro.providerdetails.data.model.BranchSlotsResponse
import com.brilatro.providerdetails.domain.entity.BranchSlot
import com.brilatro.providerdetails.domain.entity.BranchSlots
import com.brilatro.providerdetails.domain.entity.ClassState
import com.brilatro.utils.Util
import com.brilatro.utils.toTimeOfDay

fun BranchSlotsResponse.toBranchSlots(): BranchSlots {
    return BranchSlots(
        date = Util.formattedDateTime2("yyyy-MM-dd", "dd MMMM yyyy", date, BrilaTroApplication.context),
        branchSlot = classes?.map { it.toBranchSlot() }
    )
}

private fun BranchSlotResponse.toBranchSlot(): BranchSlot {
    return BranchSlot(
        id = userSlot?.id,
        startTime = Util.formattedDateTime2("yyyy-MM-dd HH:mm:ss", "h:mm a", startsAt, BrilaTroApplication.context),
        endTime = Util.formattedDateTime2("yyyy-MM-dd HH:mm:ss", "h:mm a", endsAt, BrilaTroApplication.context),
        startAt = startsAt,
        endAt = endsAt,
        formattedDate = Util.formattedDateTime2("yyyy-MM-dd HH:mm:ss", "MMMdd", startsAt, BrilaTroApplication.context),
        availableSlots = availableSlots,
        timeOfDay = startsAt.toTimeOfDay(),
        status = when{
            // Booking is checked before capacity, so a class the user booked that now has zero
            // slots left shows BOOKED rather than FULL.
            userAlreadyBooked -> ClassState.BOOKED
            availableSlots == 0 -> ClassState.FULL
            else -> ClassState.DEFAULT
        }
    )
}
