/*
 * Closed set of states for fetching a top-up credit summary, so a when over them can be
 * exhaustive.
 */
package com.brilatro.planTopUps.presentation.uiState

import com.brilatro.planTopUps.data.models.TopUpsCreditSummaryModel

sealed class TopUpsCreditSummaryUiState {
    data object IdleState : TopUpsCreditSummaryUiState()
    data object LoadingState : TopUpsCreditSummaryUiState()
    /**
     * Error text is optional and may be null.
     */
    data class ErrorState(val errorMsg:String? = null)  : TopUpsCreditSummaryUiState()
    data class DataRetrievedState(val creditSummary: TopUpsCreditSummaryModel) : TopUpsCreditSummaryUiState()
}
