/*
 * Models each stage of fetching a branch's booking options: initial, loading, a success with
 * classes and services, or an error.
 */
package com.brilatro.providerdetails.presentation.uistate

import com.brilatro.providerdetails.domain.entity.BranchClass
import com.brilatro.providerdetails.domain.entity.BranchServiceProduct

sealed class BookingOptionUiState {
    data object LoadingUiState : BookingOptionUiState() {
        override fun toString(): String = "LoadingUiState"

    }

    data object InitialUiState : BookingOptionUiState() {
        override fun toString(): String = "InitialUiState"
    }


    /**
     * Plain class, not data class, so equality is by identity; either list may be null.
     */
    class Success(
        val classes: List<BranchClass>? = null,
        val service: List<BranchServiceProduct>? = null,
        ) : BookingOptionUiState()


    data class ErrorUiState(
        val errorMsg: String? = null
    ) : BookingOptionUiState()

}
