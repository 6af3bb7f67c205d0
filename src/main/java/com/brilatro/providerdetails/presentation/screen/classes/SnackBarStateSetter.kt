/*
 * Writes the given flag into the shared state that controls whether the snackbar is open.
 */
package com.brilatro.providerdetails.presentation.screen.classes

import androidx.compose.runtime.MutableState

internal class SnackBarStateSetter(
    private val openMySnackBar: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        openMySnackBar.value = value
    }
}
