/*
 * The names of these constants are used as navigation route strings.
 */
package com.brilatro.authentication.presentation.navigation

enum class Screen {
    LOGIN,
    VERIFICATION,
    SWITCH_DEVICE_WARNING,
    SWITCH_DEVICE_ERROR,
    ANNOUNCEMENT,
    ONBOARDING,
    DECISION,
}
