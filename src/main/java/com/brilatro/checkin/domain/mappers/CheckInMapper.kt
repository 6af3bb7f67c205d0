/*
 * Converts check-in API responses and booked-class models into the domain entities for check-in
 * outcomes, pending check-ins, check-in options and generated codes. Every response mapper that
 * carries an error payload passes it through the CheckInErrorData mapper, so errors always share
 * one shape. The options mapper summarises only the first upcoming gym-access and class booking,
 * each mapped to an UpcomingBooking with a display time range.
 */
package com.brilatro.checkin.domain.mappers

import com.brilatro.application.BrilaTroApplication
import com.brilatro.checkin.data.model.CheckInApiResponse
import com.brilatro.checkin.data.model.CheckInErrorData
import com.brilatro.checkin.data.model.CheckInOptionsResponse
import com.brilatro.checkin.data.model.PendingCheckInsApiResponse
import com.brilatro.checkin.domain.entity.BookingType
import com.brilatro.checkin.domain.entity.CheckInBookingInfo
import com.brilatro.checkin.domain.entity.CheckInCreditsSummary
import com.brilatro.checkin.domain.entity.CheckInError
import com.brilatro.checkin.domain.entity.CheckInNoBookedType
import com.brilatro.checkin.domain.entity.CheckInOptionInfo
import com.brilatro.checkin.domain.entity.CheckInOptionStatus
import com.brilatro.checkin.domain.entity.CheckInState
import com.brilatro.checkin.domain.entity.PendingCheckInsState
import com.brilatro.checkin.domain.entity.UpcomingBooking
import com.brilatro.mybooking.data.model.BookedClassModel
import com.brilatro.otherFeatures.data.booking.models.GenerateCheckInCodeModel
import com.brilatro.providerdetails.domain.entity.CheckInGeneratedCode
import com.brilatro.providerdetails.domain.entity.GeneratedCodeType
import com.brilatro.utils.Util

/**
 * Success needs the server flag to be exactly true and no error payload, so a null flag counts as
 * failure. isSoftCheckIn is not in the response, so the caller supplies it and it is copied into
 * the booking info.
 */
fun CheckInApiResponse.toEntity(isSoftCheckIn: Boolean): CheckInState =
    CheckInState(
        successBooked = success == true && errorData == null,
        checkInBookInfo = data?.let {
            // Booking info is built only when data is present; otherwise it stays null.
            CheckInBookingInfo(
                id = it.id,
                bookingItemId = it.bookingItemId,
                checkedInAt = it.checkedInAt,
                name = it.name,
                providerBranchId = it.providerBranchId,
                branchInfo = it.branch,
                isSoftCheckIn = isSoftCheckIn
            )
        },
        checkInBookError = errorData?.toEntity()
    )

/**
 * A null data list becomes an empty list, so consumers never see null bookings. Success follows
 * the same rule as a check-in response.
 */
fun PendingCheckInsApiResponse.toEntity() = PendingCheckInsState(
    isSuccess = success == true && errorData == null,
    pendingBookingModel = data ?: emptyList(),
    checkInBookError = errorData?.toEntity()
)

/**
 * errorData is always built, even when canCheckIn is true, so callers must read canCheckIn rather
 * than test errorData for null.
 */
fun CheckInOptionsResponse.toEntity(): CheckInOptionStatus {
    return CheckInOptionStatus(
        canCheckIn = canCheckIn,
        info = CheckInOptionInfo(
            title = messages.title,
            desc = messages.subTitle,
            type = when {
                // Any booked gym access or service takes priority over the schedule check, so one
                // booked service with todayClassesCount 0 still yields HasUpcomingBook.
                bookedGymAccess.isNullOrEmpty().not() || bookedServices.isNullOrEmpty().not() ->
                    CheckInNoBookedType.HasUpcomingBook
                // Only a count of exactly zero gives ProviderNoSchedule.
                branchInfo.todayClassesCount == 0 -> CheckInNoBookedType.ProviderNoSchedule
                else -> CheckInNoBookedType.NoBooking
            },
            branchInfo = branchInfo,
            providerBookingType = when {
                // Branch order matters: both flags true gives Both, gym access alone gives
                // GymAccess, and everything else, including neither flag, falls to Classes.
                branchInfo.showGymAccess && branchInfo.hasClasses -> BookingType.Both
                branchInfo.showGymAccess -> BookingType.GymAccess
                else -> BookingType.Classes
            },
            creditsSummary = CheckInCreditsSummary(
                softCheckInCredits = pricing.creditAmount,
                durationInMinutes = classDurationInMinutes,
                userCreditsBalance = pricing.userCurrentCredits,
                newCreditsBalance = pricing.userNewCreditsBalance,
            ),
            gymAccessUpcomingBooking = bookedGymAccess?.firstOrNull()?.run { toEntity() },
            classUpcomingBooking = bookedServices?.firstOrNull()?.run { toEntity() }
        ),
        checkInBookError = CheckInError(
            canCheckIn = canCheckIn,
            checkInErrorKey = checkInErrorKey,
            checkInTitle = checkInTitle,
            checkInMessage = checkInMessage
        )
    )
}

/**
 * Only this mapper sets imageUrl; the options mapper leaves it at the CheckInError default.
 */
fun CheckInErrorData.toEntity(): CheckInError = CheckInError(
    canCheckIn = canCheckIn,
    checkInTitle = checkInTitle,
    checkInMessage = checkInMessage,
    checkInErrorKey = checkInErrorKey,
    image = image
)

/**
 * A missing id becomes 0 and a missing code an empty string. validUntil passes through unchanged,
 * and the raw type is resolved by GeneratedCodeType.fromValue.
 */
fun GenerateCheckInCodeModel.toEntity(): CheckInGeneratedCode {
    return CheckInGeneratedCode(
        id ?: 0,
        code ?: "",
        validUntil,
        GeneratedCodeType.fromValue(type)
    )
}

/**
 * Both times are parsed as "yyyy-MM-dd HH:mm:ss" and shown as "h:mm a", so a start of 18:30:00 and
 * an end of 19:15:00 give "6:30 PM - 7:15 PM".
 */
fun BookedClassModel.toEntity(): UpcomingBooking {
    // This result can be null, and a null start hides the whole time even when an end time exists.
    val formattedHour = Util.formattedDateTime2(
        "yyyy-MM-dd HH:mm:ss",
        "h:mm a",
        startsAt,
        BrilaTroApplication.context
    )
    // A null or empty end time skips formatting and leaves the end null.
    val formattedEndTime = endsAt?.takeIf { it.isNotEmpty() }?.run {
        Util.formattedDateTime2(
            "yyyy-MM-dd HH:mm:ss",
            "h:mm a",
            this,
            BrilaTroApplication.context
        )
    }

    // Falls back to the start time alone when there is no usable end time
    val formattedTime = formattedHour?.let { hour ->
        formattedEndTime?.let { "$hour - $it" } ?: hour
    }
    // The time is null whenever the start could not be formatted.
    return UpcomingBooking(name, formattedTime)
}
