/*
 * Converts class-schedule and credit-check responses into domain entities for class booking.
 * toBranchClass reads the start and end strings in the yyyy-MM-dd HH:mm:ss layout and builds every
 * display field from them with Util.formattedDateTime2, using the application-wide context.
 * ClassCalculateCreditsModel.toEntity splits a credit check into a credits summary, a booking
 * error, or both, depending on errorKey.
 */
package com.brilatro.providerdetails.data.mapper

import com.brilatro.application.BrilaTroApplication
import com.brilatro.providerdetails.data.model.BranchClassesResponse
import com.brilatro.providerdetails.data.model.ClassCalculateCreditsModel
import com.brilatro.providerdetails.domain.entity.BookClassValidationType
import com.brilatro.providerdetails.domain.entity.BookingCreditsSummary
import com.brilatro.providerdetails.domain.entity.BookingError
import com.brilatro.providerdetails.domain.entity.BranchClass
import com.brilatro.providerdetails.domain.entity.BranchClassBookInfo
import com.brilatro.providerdetails.domain.entity.ClassState
import com.brilatro.utils.durationCalculation
import com.brilatro.utils.toTimeOfDay
import com.brilatro.utils.Util

fun BranchClassesResponse.toBranchClass(): BranchClass {
    val context = BrilaTroApplication.context
    val duration = durationCalculation(startsAt, endsAt)
    // The date and time fields pass an extra positional false to formattedDateTime2, while the
    // day-month and 12-hour fields use its default. The raw start and end strings are also kept
    // unformatted as the 24-hour values.
    return BranchClass(
        id = id,
        name = name,
        image = image,
        description = description,
        date = Util.formattedDateTime2(
            oldPattern = "yyyy-MM-dd HH:mm:ss",
            newPattern = "yyyy-MM-dd",
            dateInString = startsAt,
            context = context,
            false
        ),
        time = Util.formattedDateTime2(
            oldPattern = "yyyy-MM-dd HH:mm:ss",
            newPattern = "HH:mm:ss",
            dateInString = startsAt,
            context = context,
            false
        ),
        dayAndMonthDate = Util.formattedDateTime2(
            oldPattern = "yyyy-MM-dd HH:mm:ss",
            newPattern = "MMM dd",
            dateInString = startsAt,
            context = BrilaTroApplication.context
        ),
        date24HoursClassStartTime = startsAt,
        date24HoursClassEndTime = endsAt,
        classStartTime = Util.formattedDateTime2(
            oldPattern = "yyyy-MM-dd HH:mm:ss",
            newPattern = "h:mm a",
            dateInString = startsAt,
            context = context
        ),
        classEndTime = Util.formattedDateTime2(
            oldPattern = "yyyy-MM-dd HH:mm:ss",
            newPattern = "h:mm a",
            dateInString = endsAt,
            context = context
        ),
        classesDuration = duration,
        timeOfDay = startsAt.toTimeOfDay(),
        classState = when {
            // Only a class the user has already booked is marked BOOKED; every other class starts
            // as DEFAULT.
            userAlreadyBooked -> ClassState.BOOKED
            else -> ClassState.DEFAULT
        },
        creditsAmount = creditsAmount,
        sessionDuration = sessionDuration
    )
}

fun ClassCalculateCreditsModel.toEntity(): BranchClassBookInfo {
    // A summary exists only when errorKey is null or empty, and missing amounts become 0.0, so a
    // null remainingCreditsAmount reads as zero credits left.
    val creditsSummary = if (errorKey.isNullOrEmpty())
        BookingCreditsSummary(
        creditsAmount = creditsAmount ?: 0.0,
        remainingCredits = remainingCreditsAmount ?: 0.0,
        rawMessage = errorMessage
    ) else null

    // An error is built whenever errorKey is non-null, so a non-null empty key yields both a
    // summary and an error. A key that fromValue does not match falls back to NoVisitsBalance.
    val bookingErrorType =
        if (errorKey != null) BookingError(
            errorType = BookClassValidationType.fromValue(errorKey)
                ?: BookClassValidationType.NoVisitsBalance,
            title = errorTitle,
            rawMessage = errorMessage
        ) else null


    // canBook is passed through as received, apart from which of the two parts were built.
    return BranchClassBookInfo(
        isBookingAllowed = canBook,
        bookingCredits = creditsSummary,
        bookingError = bookingErrorType
    )
}
