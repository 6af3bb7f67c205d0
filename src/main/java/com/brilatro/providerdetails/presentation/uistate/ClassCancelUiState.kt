/*
 * Outcome of cancelling a class: success, or an error whose message may be null.
 */
package com.brilatro.providerdetails.presentation.uistate

sealed class ClassCancelUiState {
    data object Success: ClassCancelUiState() {
        override fun toString(): String {
            return "Success"
        }
    }

    data class Error(
        val errorMsg: String?,
    ): ClassCancelUiState()
}
