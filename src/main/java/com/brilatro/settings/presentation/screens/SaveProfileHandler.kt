/*
 * Builds a profile update from five text MutableStates and sends it through the intent callback,
 * but only while the data-changed flag is true.
 */
package com.brilatro.settings.presentation.screens

import androidx.compose.runtime.MutableState
import com.brilatro.settings.domain.entity.EditProfileEntity
import com.brilatro.settings.presentation.uiState.EditProfileIntent

private class SaveProfileHandler(
    private val onIntent: (EditProfileIntent) -> Unit,
    private val firstNameDelegate: MutableState<String>,
    private val lastNameDelegate: MutableState<String>,
    private val emailDelegate: MutableState<String>,
    private val numberDelegate: MutableState<String>,
    private val nationalIdDelegate: MutableState<String>,
    private val isDataChangedDelegate: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        val entity = EditProfileEntity(
            firstName = (firstNameDelegate.value).takeIf { it.isNotBlank() },
            lastName = (lastNameDelegate.value).takeIf { it.isNotBlank() },
            email = (emailDelegate.value).takeIf { it.isNotBlank() },
            phoneNumber = (numberDelegate.value).takeIf { it.isNotBlank() },
            nationalId = (nationalIdDelegate.value).takeIf { it.isNotBlank() }
        )
        // When the flag is false, the built entity is dropped and no intent is sent.
        if (isDataChangedDelegate.value) {
            onIntent(
                EditProfileIntent.UpdateProfile(entity)
            )
        }
    }
}
