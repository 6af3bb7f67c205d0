/*
 * Login outcomes: a single success value, or an error with an optional message.
 */
package com.brilatro.authentication.presentation.uiSates

sealed class LoginUiState {
    data object Success : LoginUiState()
    data class Error(val errorMessage : String?) : LoginUiState()
}
