/*
 * Sealed intent events that the screen callbacks pass to their event sink. Because they implement
 * MainIntentEvent, handlers typed to that base type can accept them.
 */
package com.brilatro.planSwithing.presentation.uiStates

import com.brilatro.core.presentation.uiStates.MainIntentEvent

sealed class SwitchNowIntentEvent : MainIntentEvent{

    /**
     * As data objects, these events compare equal to themselves and print readable names.
     */
    data object GoBack : SwitchNowIntentEvent()

    data object ShowFAQs : SwitchNowIntentEvent()

    data object SwitchToCredits : SwitchNowIntentEvent()

    data object KeepCurrentPlan : SwitchNowIntentEvent()

}
