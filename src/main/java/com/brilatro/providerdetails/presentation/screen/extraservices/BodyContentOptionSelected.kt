/*
 * Selection handler that stores the chosen option in Compose state, where a reader such as
 * BodyContentBookAction picks it up.
 */
package com.brilatro.providerdetails.presentation.screen.extraservices

import androidx.compose.runtime.MutableState
import com.brilatro.providerdetails.domain.entity.ServiceProductOption

private class BodyContentOptionSelected(
    private val selectedOption: MutableState<ServiceProductOption?>,
) : (ServiceProductOption) -> Unit {
    override fun invoke(it: ServiceProductOption) {
        // A later selection replaces the earlier one, and readers of this state recompose.
        selectedOption.value = it
    }
}
