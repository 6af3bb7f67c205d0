/*
 * Two sheet variants: one carries the booking error to show, the other needs no data.
 */
package com.brilatro.providerdetails.presentation.screen.classes.model

import com.brilatro.providerdetails.domain.entity.BookingError

sealed class ServiceDetailsSheetType {
    data class ValidationSheetType(val validationError: BookingError) :
        ServiceDetailsSheetType()

    data object CancelConfirmation : ServiceDetailsSheetType()
}
