/*
 * Writes each new email input into the shared MutableState exactly as typed, without filtering.
 */
package com.brilatro.settings.presentation.screens

import androidx.compose.runtime.MutableState

private class EmailChangedHandler(private val emailDelegate: MutableState<String>) :
    (String) -> Unit {
    override fun invoke(newEmail: String) {
        emailDelegate.value = newEmail
    }
}
