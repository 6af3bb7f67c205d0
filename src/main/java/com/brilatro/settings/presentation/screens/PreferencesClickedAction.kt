/*
 * Adapts the intent callback into a no-argument action that sends
 * EditProfileIntent.PreferencesClicked each time it runs.
 */
package com.brilatro.settings.presentation.screens

import com.brilatro.settings.presentation.uiState.EditProfileIntent

private class PreferencesClickedAction(private val onIntent: (EditProfileIntent) -> Unit) : () -> Unit {
    override fun invoke() {
        onIntent(EditProfileIntent.PreferencesClicked)
    }
}
