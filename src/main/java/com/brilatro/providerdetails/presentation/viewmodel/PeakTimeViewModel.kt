/*
 * Loads the peak hours for a branch through FetchBranchPeakHoursUseCase and exposes them as a
 * read-only StateFlow. The flow holds null until a fetch succeeds, so observers must handle the
 * empty case.
 */
package com.brilatro.providerdetails.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brilatro.core.data.api.NetworkState
import com.brilatro.providerdetails.domain.entity.PeakHours
import com.brilatro.providerdetails.domain.usecases.FetchBranchPeakHoursUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PeakTimeViewModel @Inject constructor(
    private val peakHoursUseCase: FetchBranchPeakHoursUseCase
) : ViewModel() {

    private val _peakHoursUiState =
        MutableStateFlow<PeakHours?>(value = null)
    val peakHours: StateFlow<PeakHours?>
        get() = _peakHoursUiState.asStateFlow()

    fun fetchPeakHours(branchId: Int) {
        viewModelScope.launch {
            val result = peakHoursUseCase.invoke(branchId = branchId)
            // A result that is not Success is dropped, so the flow keeps its earlier value: null,
            // or the hours of the last branch that loaded. When calls overlap, the one that
            // finishes last wins.
            if (result is NetworkState.Success) {
                _peakHoursUiState.value = result.data
            }

        }
    }

}
