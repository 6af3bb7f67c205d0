/*
 * Guidelines load state has the same shape as HomeUiState: Loading, Error with an optional
 * exception, or Success; Success is not a data class, so its equality is by reference.
 */
package com.brilatro.home.presentation.uiStates

import com.brilatro.home.domain.entity.NetworkGuideLinesData

sealed class NetworkGuidelinesUiState {
    class Success(val networkGuideLinesData: NetworkGuideLinesData) : NetworkGuidelinesUiState()
    data class Error(val exception: Exception? = null) : NetworkGuidelinesUiState()
    data object Loading : NetworkGuidelinesUiState()
}
