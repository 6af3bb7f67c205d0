/*
 * Closes a service details sheet by setting the sheet state that the caller owns to null.
 */
package com.brilatro.providerdetails.presentation.screen.extraservices

import androidx.compose.runtime.MutableState

import com.brilatro.providerdetails.presentation.screen.classes.model.ServiceDetailsSheetType

internal fun MutableState<ServiceDetailsSheetType?>.dismissSheet() {
    this.value = null
}
