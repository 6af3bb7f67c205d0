/*
 * Two navigation destinations that can be used wherever a NavigationRoute is expected.
 */
package com.brilatro.planSwithing.presentation.uiStates

import com.brilatro.core.presentation.uiStates.NavigationRoute

enum class SwitchNowNavRoute: NavigationRoute {
    Faqs,
    GoBack,
}
