/*
 * Tracks a credit summary request through idle, loading, success and failure states, with data
 * only in success.
 */
package com.brilatro.plans.presentation.uiState

import com.brilatro.plans.domain.entity.CreditSummary

sealed class CreditSummaryDataUiState {
    data object IdleState : CreditSummaryDataUiState()

    data object LoadingState : CreditSummaryDataUiState()

    /**
     * Keeps the plan id and name beside the summary they belong to.
     */
    data class DataRetrievedState(val planId: Int, val planName: String, val creditSummary: CreditSummary) : CreditSummaryDataUiState()

    data class ErrorState(
        val errorMsg: String? = null
    ) : CreditSummaryDataUiState()

}
