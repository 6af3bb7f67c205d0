/*
 * The actions the free-trial screen can send; ConfirmBottomSheet carries whether the sheet should
 * be shown.
 */
package com.brilatro.freeTrial.presentation.uiStates

import com.brilatro.core.presentation.uiStates.MainIntentEvent

sealed class FreeTrialIntentEvent : MainIntentEvent {
    data object OnStartFreeTrialClicked : FreeTrialIntentEvent()
    data object OnExploreClick : FreeTrialIntentEvent()
    data class ConfirmBottomSheet(val showSheet: Boolean) : FreeTrialIntentEvent()
    data object GoBack : FreeTrialIntentEvent()

}
