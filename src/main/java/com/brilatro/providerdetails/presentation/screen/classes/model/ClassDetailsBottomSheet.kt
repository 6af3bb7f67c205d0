/*
 * Closed set of bottom sheets; each variant carries what it displays, so a `when` over it must
 * handle all three.
 */
package com.brilatro.providerdetails.presentation.screen.classes.model

import com.brilatro.providerdetails.domain.entity.BookingCreditsSummary
import com.brilatro.providerdetails.domain.entity.BookingError

sealed class ClassDetailsBottomSheet {
    data class BookingConfirmation(val creditsSummary: BookingCreditsSummary) :
        ClassDetailsBottomSheet()

    data class ValidationSheet(val validationError: BookingError) : ClassDetailsBottomSheet()
    /**
     * A data object, so every cancel confirmation is one instance and compares equal.
     */
    data object CancelConfirmation : ClassDetailsBottomSheet()
}
