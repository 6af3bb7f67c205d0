/*
 * Names the my-plan bottom sheets, adding renewal cancellation to the early-renew and reactivate
 * cases.
 */
package com.brilatro.plans.presentation.myplan.uiStatus

public enum class MyPlanBottomSheetType {
    RenewalCancellation,
    EarlyRenew,
    Reactivate,
}
