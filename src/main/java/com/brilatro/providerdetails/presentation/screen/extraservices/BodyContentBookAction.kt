/*
 * Wraps a book callback as a no-argument action that passes the id of the currently selected
 * option, or null when nothing is selected.
 */
package com.brilatro.providerdetails.presentation.screen.extraservices

import androidx.compose.runtime.MutableState
import com.brilatro.providerdetails.domain.entity.ServiceProductOption

private class BodyContentBookAction(
    private val onBookClicked: (Int?) -> Unit,
    private val selectedOption: MutableState<ServiceProductOption?>,
) : () -> Unit {
    override fun invoke() {
        onBookClicked(selectedOption.value?.id)
    }
}
