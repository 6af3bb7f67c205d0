/*
 * Loading, summary-bearing success, or error states of the checkout price calculation.
 */
package com.brilatro.checkout.presentation.uiState

import com.brilatro.checkout.domain.entity.CalculationSummary

sealed class CalculationSummaryUiState {
    data object CalculationLoadingState : CalculationSummaryUiState()
    open class CalculationSuccessState(val summary: CalculationSummary) :
        CalculationSummaryUiState()

    data class CalculationErrorState(val errorMsg: String? = null) : CalculationSummaryUiState()
    /**
     * Extends the success state, so an is CalculationSuccessState check also matches a refresh.
     */
    class CalculationRefreshState(summary: CalculationSummary) : CalculationSuccessState(summary)
}
