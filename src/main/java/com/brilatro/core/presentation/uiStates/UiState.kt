/*
 * Status of a load, with separate loading and error cases for loading more; errors may carry a
 * message.
 */
package com.brilatro.core.presentation.uiStates

sealed class UiState {
    data object Idle : UiState()
    data object Loading : UiState()
    data object LoadingMore : UiState()
    data class Error(val error: String? = null) : UiState()
    data class MoreError(val error: String? = null) : UiState()
}
