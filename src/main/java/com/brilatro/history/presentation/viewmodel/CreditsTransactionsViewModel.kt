/*
 * Publishes the user's credit transaction history as paged data. On construction it starts
 * collecting the use case's paging flow and caches it in the ViewModel scope. Each PagingData it
 * emits is then pushed into a read-only StateFlow.
 */
package com.brilatro.history.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.brilatro.history.domain.entity.CreditStatementEntity
import com.brilatro.history.domain.usecases.GetCreditsTransactionsUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CreditsTransactionsViewModel @Inject constructor(
    private val getCreditsTransactionsUseCase: GetCreditsTransactionsUseCase,
) : ViewModel() {
    /**
     * Starts as PagingData.empty(), so the UI shows an empty list until the use case emits its
     * first PagingData.
     */
    private val _creditsTransactionsPagingData =
        MutableStateFlow<PagingData<CreditStatementEntity>>(PagingData.empty())

    var creditsTransactionsPagingData: StateFlow<PagingData<CreditStatementEntity>> =
        _creditsTransactionsPagingData.asStateFlow()  // Flow of PagingData

    init {
        loadHistory() // Fetch data on initialization
    }

    private fun loadHistory() {
        // cachedIn keeps loaded pages in viewModelScope, so a new collector of the state flow
        // reuses them instead of reloading. The launched collection stops when the ViewModel is
        // cleared.
        viewModelScope.launch {
            getCreditsTransactionsUseCase()
                .cachedIn(viewModelScope)
                .collect { _creditsTransactionsPagingData.value = it }
        }
    }
}
