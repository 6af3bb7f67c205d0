/*
 * Represents a plans screen as exactly one of three states: loaded credit plans, loading, or
 * error.
 */
package com.brilatro.plans.presentation.plans.uiStatus

import com.brilatro.plans.domain.entity.CreditPlan

sealed class PlansUiState {

    data class PlansDataRetrievedState(val plans: List<CreditPlan>) : PlansUiState()

    data object PlansLoadingState : PlansUiState()

    data class PlansErrorState(
        val errorMsg: String? = null
    ) : PlansUiState()

}
