/*
 * Replaces the national-ID MutableState with each new input after letters() is applied, so the raw
 * typed string is never stored.
 */
package com.brilatro.settings.presentation.screens

import androidx.compose.runtime.MutableState
import com.brilatro.authentication.presentation.components.letters

private class NationalIdChangedHandler(private val nationalIdDelegate: MutableState<String>) :
    (String) -> Unit {
    override fun invoke(newNationalId: String) {
        nationalIdDelegate.value = newNationalId.letters()
    }
}
