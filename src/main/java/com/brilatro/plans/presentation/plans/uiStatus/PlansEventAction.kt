/*
 * Defines the user intents the plans screen sends as MainIntentEvent values, each carrying only
 * what its handler needs: a whole plan, a plan id, a flag or nothing.
 */
package com.brilatro.plans.presentation.plans.uiStatus

import com.brilatro.core.presentation.uiStates.MainIntentEvent
import com.brilatro.plans.domain.entity.CreditPlan

sealed class PlansEventAction: MainIntentEvent {
    data class LoadPlanCreditSummary(val plan : CreditPlan) : PlansEventAction()
    data object GuestUserSubscribe : PlansEventAction()
    /**
     * The Boolean is passed with the tap so the handler can tell whether the plan is active.
     */
    data class OnTopUpClick(val isPlanActive : Boolean) : PlansEventAction()
    data object OnAddTopUp : PlansEventAction()
    data object OnMangePlan : PlansEventAction()
    data object OnReloadData : PlansEventAction()
    data class ProceedSubscribePayment(val planId: Int) : PlansEventAction()
    data class OnSwitchNowClick(val planId: Int) : PlansEventAction()

    /**
     * Carries the full CreditPlan rather than just an id.
     */
    data class OnPlanTopProviders(val plan: CreditPlan) : PlansEventAction()
}
