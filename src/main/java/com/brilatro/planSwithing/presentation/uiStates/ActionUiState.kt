/*
 * A closed set of states for an action: idle, loading, success with the resulting User, or error
 * with a message. Because the class is sealed, a when over it must cover all four cases.
 */
package com.brilatro.planSwithing.presentation.uiStates

import com.brilatro.account.domain.entity.User

sealed class ActionUiState {
    data object IdleState : ActionUiState()
    data object LoadingState : ActionUiState()

    data class SuccessState(val user: User) : ActionUiState()

    data class ErrorState(val errorMsg: String) : ActionUiState()
}
