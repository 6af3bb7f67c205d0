/*
 * Closed set of states for a credit-plans screen, so an exhaustive when must handle idle, loading,
 * data and error.
 */
package com.brilatro.plans.presentation.myplan.uiStatus

import com.brilatro.plans.domain.entity.CreditPlan

public sealed class CreditPlansUiState {
    public data object IdlState : CreditPlansUiState()

    public data object LoadingState : CreditPlansUiState()

    /**
     * The expiry date stays an unparsed string, and an empty plan list still counts as retrieved.
     */
    public data class DataRetrievedState(
        public val currentPlanExpireDate: kotlin.String,
        public val creditsPlans: kotlin.collections.List<CreditPlan>,
    ) : CreditPlansUiState()

    public data class ErrorState(
        public val errorMsg: kotlin.String,
    ) : CreditPlansUiState()
}
