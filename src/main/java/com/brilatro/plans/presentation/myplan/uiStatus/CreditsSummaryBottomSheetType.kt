/*
 * Names which bottom sheet a credits summary shows: early renewal or reactivation.
 */
package com.brilatro.plans.presentation.myplan.uiStatus

public enum class CreditsSummaryBottomSheetType {
    EarlyRenew,
    Reactivate,
}
