/*
 * Wraps the intent callback as a no-argument action that sends EditProfileIntent.BackPressed each
 * time it is invoked.
 */
package com.brilatro.settings.presentation.screens

import com.brilatro.settings.presentation.uiState.EditProfileIntent

private class BackPressedAction(private val onIntent: (EditProfileIntent) -> Unit) : () -> Unit {
    override fun invoke() {
        onIntent(EditProfileIntent.BackPressed)
    }
}
