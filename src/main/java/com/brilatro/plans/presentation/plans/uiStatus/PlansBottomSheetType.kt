/*
 * Lists the two kinds of bottom sheet the plans screen can open.
 */
package com.brilatro.plans.presentation.plans.uiStatus

enum class PlansBottomSheetType{
    TopUpSelection,
    CreditsSummary
}
