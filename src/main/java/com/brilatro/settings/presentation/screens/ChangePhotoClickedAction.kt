/*
 * Adapts the intent callback into a no-argument action; each invocation sends
 * EditProfileIntent.ChangePhotoClicked once.
 */
package com.brilatro.settings.presentation.screens

import com.brilatro.settings.presentation.uiState.EditProfileIntent

private class ChangePhotoClickedAction(private val onIntent: (EditProfileIntent) -> Unit) : () -> Unit {
    override fun invoke() {
        onIntent(EditProfileIntent.ChangePhotoClicked)
    }
}
