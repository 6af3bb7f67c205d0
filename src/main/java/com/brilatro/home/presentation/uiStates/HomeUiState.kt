/*
 * Home screen state is loading, a failure with an optional exception, or loaded HomeScreenData;
 * SuccessState, unlike ErrorState, compares by identity.
 */
package com.brilatro.home.presentation.uiStates

import com.brilatro.home.domain.entity.HomeScreenData

sealed class HomeUiState {
    class SuccessState(val homeData: HomeScreenData) : HomeUiState()
    data class ErrorState(val exception: Exception? = null) : HomeUiState()
    data object LoadingState : HomeUiState()
}
