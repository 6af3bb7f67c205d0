/*
 * Replaces the national-ID MutableState with each new input after keeping only letters and digits, so the raw
 * typed string is never stored.
 */
package com.brilatro.settings.presentation.screens

import androidx.compose.runtime.MutableState


private class NationalIdChangedHandler(private val nationalIdDelegate: MutableState<String>) :
    (String) -> Unit {
    override fun invoke(newNationalId: String) {
        nationalIdDelegate.value = newNationalId.filter { it.isLetterOrDigit() }
    }
}
