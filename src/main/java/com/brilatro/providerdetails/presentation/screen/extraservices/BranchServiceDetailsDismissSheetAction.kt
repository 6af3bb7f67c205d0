/*
 * Wraps dismissSheet in a callback with no arguments, so closing the sheet by setting sheetType to
 * null can be passed as an event handler.
 */
package com.brilatro.providerdetails.presentation.screen.extraservices

import androidx.compose.runtime.MutableState

import com.brilatro.providerdetails.presentation.screen.classes.model.ServiceDetailsSheetType

internal fun BranchServiceDetailsDismissSheetAction(
    sheetType: MutableState<ServiceDetailsSheetType?>,
): () -> Unit {
    return {
        sheetType.dismissSheet()
    }
}
