/*
 * Replaces the shared last-name MutableState with each new input after applying letters() to it,
 * never the raw string.
 */
package com.brilatro.settings.presentation.screens

import androidx.compose.runtime.MutableState
import com.brilatro.authentication.presentation.components.letters

private class LastNameChangedHandler(private val lastNameDelegate: MutableState<String>) :
    (String) -> Unit {
    override fun invoke(newLastName: String) {
        lastNameDelegate.value = newLastName.letters()
    }
}
