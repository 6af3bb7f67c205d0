/*
 * Closed set of top-up list states; unlike the credit summary states, it has no idle case.
 */
package com.brilatro.planTopUps.presentation.uiState

import com.brilatro.planTopUps.domain.entity.TopUpData

sealed class TopUpsListUiState {
    data class TopUpsSuccessState(val creditItems: TopUpData): TopUpsListUiState()
    data class TopUpsErrorState(val errorMsg:String? = null): TopUpsListUiState()
    data object TopUpsLoadingState: TopUpsListUiState()
}
