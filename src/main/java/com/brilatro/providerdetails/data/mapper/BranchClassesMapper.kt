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
        imageUrl = image,
        description = description,
        classDate = Util.formattedDateTime2(
            inputPattern = "yyyy-MM-dd HH:mm:ss",
            outputPattern = "yyyy-MM-dd",
            time = startsAt,
            context = context,
            false
        ),
        classTime = Util.formattedDateTime2(
            inputPattern = "yyyy-MM-dd HH:mm:ss",
            outputPattern = "HH:mm:ss",
            time = startsAt,
            context = context,
            false
        ),
        formattedDate = Util.formattedDateTime2(
            inputPattern = "yyyy-MM-dd HH:mm:ss",
            outputPattern = "MMM dd",
            time = startsAt,
            context = BrilaTroApplication.context
        ),
        startDate = startsAt,
        endDate = endsAt,
        startTime = Util.formattedDateTime2(
            inputPattern = "yyyy-MM-dd HH:mm:ss",
            outputPattern = "h:mm a",
            time = startsAt,
            context = context
        ),
        endTime = Util.formattedDateTime2(
            inputPattern = "yyyy-MM-dd HH:mm:ss",
            outputPattern = "h:mm a",
            time = endsAt,
            context = context
        ),
        durationInMinutes = duration,
        timeOfDay = startsAt.toTimeOfDay(),
        status = when {
            // Only a class the user has already booked is marked BOOKED; every other class starts
            // as DEFAULT.
            userAlreadyBooked -> ClassState.BOOKED
            else -> ClassState.DEFAULT
        },
        credits = creditsAmount,
        upToInMinutes = sessionDuration
    )
}

fun ClassCalculateCreditsModel.toEntity(): BranchClassBookInfo {
    // A summary exists only when errorKey is null or empty, and missing amounts become 0.0, so a
    // null remainingCreditsAmount reads as zero credits left.
    val creditsSummary = if (errorKey.isNullOrEmpty())
        BookingCreditsSummary(
        credits = creditsAmount ?: 0.0,
        newBalanceCredits = remainingCreditsAmount ?: 0.0,
        notes = errorMessage
    ) else null

    // An error is built only when errorKey is non-null and non-empty, so exactly one of summary and
    // error is built. A key that fromValue does not match falls back to NoVisitsBalance.
    val bookingErrorType =
        if (!errorKey.isNullOrEmpty()) BookingError(
            errorType = BookClassValidationType.fromValue(errorKey)
                ?: BookClassValidationType.NoVisitsBalance,
            title = errorTitle,
            message = errorMessage
        ) else null


    // canBook is passed through as received, apart from which of the two parts were built.
    return BranchClassBookInfo(
        canBook = canBook,
        creditsSummary = creditsSummary,
        bookingError = bookingErrorType
    )
}
