/*
 * Represents fetching branch details: loading, a success holding the details, or an error with a
 * required non-null message.
 */
package com.brilatro.providerdetails.presentation.uistate

import com.brilatro.providerdetails.domain.entity.ProviderBranchDetails

sealed class BranchDetailsUiState {
    data object Loading : BranchDetailsUiState() {
        override fun toString(): String {
            return "Loading"
        }
    }


    data class Success(val branchDetails: ProviderBranchDetails) : BranchDetailsUiState()

    data class Error(val errorMsg: String) : BranchDetailsUiState()
}
