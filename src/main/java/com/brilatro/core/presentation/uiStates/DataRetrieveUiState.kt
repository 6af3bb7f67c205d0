/*
 * Models one data load as initial, loading, failed or successful, with only success carrying a
 * value.
 */
package com.brilatro.core.presentation.uiStates

sealed class DataRetrieveUiState<out T> {
    data object InitialUiState : DataRetrieveUiState<Nothing>()
    data object LoadingUiState : DataRetrieveUiState<Nothing>()
    data class ErrorUiState(val errorMsg: String? = null) : DataRetrieveUiState<Nothing>()
    data class SuccessUiState<T>(val data: T) : DataRetrieveUiState<T>()
}
