/*
 * Renewal bottom sheets: one for credits plans, one for cancelling a given plan.
 */
package com.brilatro.plans.presentation.myplan.uiStatus

sealed class RenewalBottomSheetType {
    data object CreditsPlans : RenewalBottomSheetType()
    data class Cancellation(val planInfo: PlanBaseInfo) : RenewalBottomSheetType()
}
