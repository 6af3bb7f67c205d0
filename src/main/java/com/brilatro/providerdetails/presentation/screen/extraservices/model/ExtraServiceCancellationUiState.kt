/*
 * Models the states of an extra-service cancellation request for the UI; only Error carries data,
 * a message to display.
 */
package com.brilatro.providerdetails.presentation.screen.extraservices.model

sealed class ExtraServiceCancellationUiState {
    data object Idle : ExtraServiceCancellationUiState()
    data object Loading : ExtraServiceCancellationUiState()
    data class Error(val errorMessage: String) : ExtraServiceCancellationUiState()
    data object Success : ExtraServiceCancellationUiState()
}
