/*
 * Turns the primary action of a validation bottom sheet into either the login/register callback or
 * the top-up callback, based on the validation error type.
 */
package com.brilatro.providerdetails.presentation.screen.classes

import com.brilatro.providerdetails.domain.entity.BookClassValidationType
import com.brilatro.providerdetails.presentation.screen.classes.model.ClassDetailsBottomSheet

internal class ValidationSheetAction(
    private val type: ClassDetailsBottomSheet,
    private val onLogInRegisterClicked: () -> Unit,
    private val onTopUpNowClicked: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // The cast throws ClassCastException unless type is a ValidationSheet. Any error type
        // other than these two triggers neither callback.
        if ((type as ClassDetailsBottomSheet.ValidationSheet).validationError.errorType == BookClassValidationType.RequiredLogin) {
            onLogInRegisterClicked()
        } else if (type.validationError.errorType == BookClassValidationType.InsufficientCredits) {
            onTopUpNowClicked()
        }
    }
}
