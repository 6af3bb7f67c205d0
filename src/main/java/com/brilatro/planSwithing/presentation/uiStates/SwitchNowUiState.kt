/*
 * Screen state for switch-now: loading, a failure with an optional message, or success carrying
 * the credits summary to display.
 */
package com.brilatro.planSwithing.presentation.uiStates

import com.brilatro.planSwithing.domain.entity.SwitchToCreditsSummary

sealed class SwitchNowUiState {
    data class SwitchNowSuccessState(
        val switchToCreditsSummary: SwitchToCreditsSummary
    ) : SwitchNowUiState()

    data class SwitchNowErrorState(
        val errorMsg: String? = null
    ) : SwitchNowUiState()

    data object SwitchNowLoadingState : SwitchNowUiState()
}
