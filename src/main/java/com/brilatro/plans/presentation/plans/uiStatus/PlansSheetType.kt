/*
 * Describes which plans bottom sheet to show and the data it displays.
 */
package com.brilatro.plans.presentation.plans.uiStatus

import com.brilatro.planSwithing.domain.entity.ProviderData
import com.brilatro.plans.domain.entity.CreditSummary

sealed class PlansSheetType {
    data object TopUp : PlansSheetType()
    /**
     * Pairs the plan's id and name with its CreditSummary.
     */
    data class CreditsSummary(
        val planId: Int,
        val planName: String,
        val creditSummary: CreditSummary
    ) : PlansSheetType()
    data class TopProviders(val providers: List<ProviderData>) : PlansSheetType()

}
