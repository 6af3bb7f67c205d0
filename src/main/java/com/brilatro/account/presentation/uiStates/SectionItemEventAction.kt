/*
 * Lists the actions the account screen's sections can fire. The enum implements MainIntentEvent,
 * so these values can be passed wherever that interface is expected.
 */
package com.brilatro.account.presentation.uiStates

import com.brilatro.core.presentation.uiStates.MainIntentEvent

enum class SectionItemEventAction : MainIntentEvent {
    LogInOrRegister,
    SwitchNow,
    MyPreferences,
    Bookings,
    Rewards,
    MyPlan,
    Benefits,
    Payment,
    Favorites,
    HelpCenter,
    FreeTrial,
    Settings,
    Notifications
}
