/*
 * Closed set of user intents for the my-plan screen, each usable wherever a MainIntentEvent is
 * expected. Actions without input are single data objects with no payload, while those that need a
 * plan id, flag or checkout type carry it as data-class fields.
 */
package com.brilatro.plans.presentation.myplan.uiStatus

import com.brilatro.checkout.domain.entity.CheckoutType
import com.brilatro.core.presentation.uiStates.MainIntentEvent

public sealed class MyPlanIntentEvent : MainIntentEvent {
    public data class OnLoadCreditsSummary(
        public val planId: kotlin.Int,
    ) : MyPlanIntentEvent()

    public data object OnTopUpCredit : MyPlanIntentEvent()

    public data object OnCreditStatement : MyPlanIntentEvent()

    public data object OnSeeAllPlans : MyPlanIntentEvent()

    public data object OnPlansHistory : MyPlanIntentEvent()

    public data object OnPaymentMethods : MyPlanIntentEvent()

    public data object OnRetrieveCreditPlansToRenew : MyPlanIntentEvent()

    public data object OnChangePackagePlanState : MyPlanIntentEvent()

    /**
     * Carries the requested auto-renew value together with the plan it applies to.
     */
    public data class OnAutoRenewChangeState(
        public val isAutoRenew: kotlin.Boolean,
        public val planId: kotlin.Int,
    ) : MyPlanIntentEvent()

    /**
     * Pairs the plan id with a CheckoutType, so the same event serves every checkout type.
     */
    public data class OnProceedToPayment(
        public val planId: kotlin.Int,
        public val checkoutType: CheckoutType,
    ) : MyPlanIntentEvent()
}
