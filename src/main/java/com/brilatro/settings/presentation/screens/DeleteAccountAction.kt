/*
 * Adapts the intent callback into a no-argument action that sends EditProfileIntent.DeleteAccount
 * on every invocation.
 */
package com.brilatro.settings.presentation.screens

import com.brilatro.settings.presentation.uiState.EditProfileIntent

private class DeleteAccountAction(private val onIntent: (EditProfileIntent) -> Unit) : () -> Unit {
    override fun invoke() {
        onIntent(EditProfileIntent.DeleteAccount)
    }
}
