/*
 * Holds what a booking confirmation shows, built from a BranchClass by fromBranchClass, which
 * turns the class's nullable fields into display strings and leaves optionName at its null
 * default.
 */
package com.brilatro.providerdetails.domain.entity

import com.brilatro.utils.toFormattedDate

data class BookingConfirmSummary(
    val providerBranchId: Int,
    val providerBranchName: String,
    val classId: Int,
    val className: String,
    val optionName: String? = null,
    val date: String,
    val startTime: String,
    val endTime: String?,
    val showCredits: Boolean,
    val trainerName: String? = null,
    val creditsSummary: BookingCreditsSummary
) {
    companion object {

        /**
         * The date prefers classDate, else reformats startDate from "yyyy-MM-dd HH:mm:ss" into a
         * weekday, month, day and year form, else falls back to empty; className and startTime
         * also fall back to empty, while endTime and trainerName stay nullable.
         */
        fun fromBranchClass(
            branchId: Int,
            branchName: String,
            classDate: String? = null,
            showCredits: Boolean,
            branchClass: BranchClass,
            creditsSummary: BookingCreditsSummary
        ): BookingConfirmSummary =
            BookingConfirmSummary(
                providerBranchId = branchId,
                providerBranchName = branchName,
                classId = branchClass.id,
                className = branchClass.name ?: "",
                date = classDate ?: branchClass.startDate?.toFormattedDate(
                    inputPattern = "yyyy-MM-dd HH:mm:ss",
                    outputPattern = "EEE, MMM dd, yyyy"
                ) ?: "",
                startTime = branchClass.startTime ?: "",
                endTime = branchClass.endTime,
                trainerName = branchClass.trainerName,
                showCredits = showCredits,
                creditsSummary = creditsSummary
            )
    }

}
