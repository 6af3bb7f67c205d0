/*
 * Writes each new first-name input into the shared MutableState after letters() is applied, so
 * readers get that result, not the raw text.
 */
package com.brilatro.settings.presentation.screens

import androidx.compose.runtime.MutableState
import com.brilatro.authentication.presentation.components.letters

private class FirstNameChangedHandler(private val firstNameDelegate: MutableState<String>) :
    (String) -> Unit {
    override fun invoke(newFirstName: String) {
        firstNameDelegate.value = newFirstName.letters()
    }
}
