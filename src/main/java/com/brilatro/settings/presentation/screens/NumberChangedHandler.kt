/*
 * Copies each new number input, with no filtering, straight into the shared MutableState.
 */
package com.brilatro.settings.presentation.screens

import androidx.compose.runtime.MutableState

private class NumberChangedHandler(private val numberDelegate: MutableState<String>) :
    (String) -> Unit {
    override fun invoke(newNumber: String) {
        numberDelegate.value = newNumber
    }
}
