/*
 * Tells a guest apart from a signed-in user, whose profile the logged-in state carries.
 */
package com.brilatro.account.presentation.uiStates

import com.brilatro.account.domain.entity.User

sealed class AccountUiState {
    data object GuestUserState : AccountUiState()

    data class LoggedInUserState(val userInfo: User) : AccountUiState()
}
