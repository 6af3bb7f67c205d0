/*
 * One-off effects emitted to the UI: loading, a dialog, or navigation.
 */
package com.brilatro.checkin.presentation.uiState

sealed class CheckInSideEffect {
    /**
     * Data object, so there is one shared instance with no payload.
     */
    data object ShowLoading : CheckInSideEffect()
    data class ShowDialog(val dialogType: CheckInDialogType) : CheckInSideEffect()
    data class NavigateTo(val route: CheckInNavRoute) : CheckInSideEffect()
}
