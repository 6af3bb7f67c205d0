/*
 * Fixed navigation targets that a NavigateTo side effect can request.
 */
package com.brilatro.checkin.presentation.uiState

enum class CheckInNavRoute {
    AllSchedules,
    ContactSupport,
    GoBack
}
