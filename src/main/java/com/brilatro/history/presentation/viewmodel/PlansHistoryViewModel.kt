/*
 * Publishes the user's plan history as paged data. It calls the use case once from init and caches
 * the paging flow in viewModelScope. Every emitted PagingData replaces the value of a StateFlow
 * that begins empty.
 */
package com.brilatro.history.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.brilatro.history.domain.entity.PlanHistory
import com.brilatro.history.domain.usecases.GetPlansHistoryUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PlansHistoryViewModel @Inject constructor(
    private val getPlansHistoryUseCase: GetPlansHistoryUseCase,
) : ViewModel() {
    private val _plansHistoryPagingData = MutableStateFlow<PagingData<PlanHistory>>(PagingData.empty())
    var plansHistoryPagingData: StateFlow<PagingData<PlanHistory>> = _plansHistoryPagingData.asStateFlow()

    init {
        loadHistory()
    }

    private fun loadHistory() {
        viewModelScope.launch {
            // The use case is invoked only once, from init. Each emission overwrites the state
            // flow's value, so collectors always receive the latest PagingData, with pages cached
            // across re-collection.
            getPlansHistoryUseCase()
                .cachedIn(viewModelScope)
                .collect { _plansHistoryPagingData.value = it }
        }
    }
}
