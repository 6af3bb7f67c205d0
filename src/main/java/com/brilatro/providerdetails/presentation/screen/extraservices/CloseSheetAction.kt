/*
 * Closes the service-details sheet by setting the shared sheet type to null, the same value
 * CancelClassCollector writes on each result.
 */
package com.brilatro.providerdetails.presentation.screen.extraservices

import androidx.compose.runtime.MutableState
import com.brilatro.providerdetails.presentation.screen.classes.model.ServiceDetailsSheetType

private class CloseSheetAction(
    private val sheetType: MutableState<ServiceDetailsSheetType?>,
) : () -> Unit {
    override fun invoke() {
        sheetType.value = null
    }
}
