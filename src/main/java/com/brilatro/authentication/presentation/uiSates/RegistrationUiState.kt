/*
 * Registration outcome: a Success holding an OldUserProfile, or an Error whose message may be
 * null.
 */
package com.brilatro.authentication.presentation.uiSates

import com.brilatro.otherFeatures.model.OldUserProfile

sealed interface RegistrationUiState {
    data class Success(val userProfile: OldUserProfile) : RegistrationUiState
    data class Error(val errorMessage: String?) : RegistrationUiState
}
