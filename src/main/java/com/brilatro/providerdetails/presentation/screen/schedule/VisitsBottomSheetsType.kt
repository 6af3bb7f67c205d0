/*
 * Lists the bottom sheets the visits schedule can show, each carrying the data it needs; because
 * the class is sealed, a when over it can be exhaustive.
 */
package com.brilatro.providerdetails.presentation.screen.schedule

import com.brilatro.providerdetails.domain.entity.BookingCreditsSummary
import com.brilatro.providerdetails.domain.entity.BookingError
import com.brilatro.providerdetails.domain.entity.BranchClass
import java.time.LocalDate

sealed class VisitsBottomSheetsType {
    /**
     * date is nullable, so this sheet can be opened without a known day.
     */
    data class ClassPreviewOverlay(
        val branchClass: BranchClass,
        val date: LocalDate?,
        val showCredits: Boolean
    ) : VisitsBottomSheetsType()

    data object PeakTimeOverlay : VisitsBottomSheetsType()

    data class ValidationSheet(
        val validationError: BookingError
    ) : VisitsBottomSheetsType()

    data class BookingConfirmation(
        val branchClass: BranchClass,
        val creditsSummary: BookingCreditsSummary
    ) : VisitsBottomSheetsType()
}
