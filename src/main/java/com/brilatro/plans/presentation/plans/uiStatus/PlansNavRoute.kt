/*
 * Defines the navigation targets plans logic can request as NavigationRoute values.
 */
package com.brilatro.plans.presentation.plans.uiStatus

import com.brilatro.core.presentation.uiStates.NavigationRoute

sealed class PlansNavRoute : NavigationRoute {
    /**
     * One route covers every sheet, with PlansSheetType choosing which one opens.
     */
    data class BottomSheet(val sheetType: PlansSheetType) : PlansNavRoute()
    data class ProceedSubscribePayment(val planId: Int) : PlansNavRoute()
    data object LogInOrRegister : PlansNavRoute()
    data object TopUpCredits : PlansNavRoute()
    data object MyPlanScreen : PlansNavRoute()
    data object SwitchToCredits : PlansNavRoute()
}
