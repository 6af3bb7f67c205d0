/*
 * Represents the provider details screen as exactly one state: loading, failed, or showing loaded
 * details.
 */
package com.brilatro.providerdetails.presentation.uistate

import com.brilatro.providerdetails.domain.entity.ProviderDetails

sealed class ProviderDetailsUiState{

    data object Loading : ProviderDetailsUiState()
    data class Error(
        val errorMsg: String? = null,
    ) : ProviderDetailsUiState()

    data class Success(
        val providerDetails: ProviderDetails
    ) : ProviderDetailsUiState()
}
