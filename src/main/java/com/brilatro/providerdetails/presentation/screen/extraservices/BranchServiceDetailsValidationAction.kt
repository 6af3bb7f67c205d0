/*
 * Builds a click handler for a validation sheet that routes by error type. A login requirement
 * calls onLogInRegisterClicked, and insufficient credits calls onTopUpNowClicked.
 */
package com.brilatro.providerdetails.presentation.screen.extraservices

import com.brilatro.providerdetails.domain.entity.BookClassValidationType
import com.brilatro.providerdetails.presentation.screen.classes.model.ServiceDetailsSheetType

internal fun BranchServiceDetailsValidationAction(
    type: ServiceDetailsSheetType,
    onLogInRegisterClicked: () -> Unit,
    onTopUpNowClicked: () -> Unit,
): () -> Unit {
    return {
        // The cast runs only when the returned lambda is invoked, so type must be a
        // ValidationSheetType by then or a ClassCastException is thrown. Any other error type
        // calls nothing.
        if ((type as ServiceDetailsSheetType.ValidationSheetType).validationError.errorType == BookClassValidationType.RequiredLogin) onLogInRegisterClicked()
        if (type.validationError.errorType == BookClassValidationType.InsufficientCredits) onTopUpNowClicked()
    }
}
