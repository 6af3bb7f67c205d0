/*
 * Loads all services for one branch on request and exposes the progress and outcome as a read-only
 * state flow for the UI. getBranchAllServices sets loading, awaits the use case, then maps its
 * NetworkState to a DataRetrieveUiState.
 */
package com.brilatro.providerdetails.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brilatro.core.data.api.NetworkState
import com.brilatro.core.presentation.uiStates.DataRetrieveUiState
import com.brilatro.providerdetails.domain.entity.BranchService
import com.brilatro.providerdetails.domain.usecases.FetchBranchAllServices
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ProviderServicesViewModel @Inject constructor(
    private val fetchBranchAllServices: FetchBranchAllServices
) : ViewModel() {
    /**
     * Starts as InitialUiState, so observers have a defined value before any fetch; only this
     * class writes it.
     */
    private val _extraServicesUiState =
        MutableStateFlow<DataRetrieveUiState<List<BranchService>>>(DataRetrieveUiState.InitialUiState)

    val extraServices: StateFlow<DataRetrieveUiState<List<BranchService>>> =
        _extraServicesUiState.asStateFlow()

    /**
     * Each call launches a separate coroutine in viewModelScope, so overlapping calls both run and
     * whichever finishes last sets the state.
     */
    fun getBranchAllServices(branchId:Int){
       viewModelScope.launch {
           _extraServicesUiState.value= DataRetrieveUiState.LoadingUiState
           when(val data =fetchBranchAllServices(branchId)){

               is NetworkState.Success -> {
                   _extraServicesUiState.value=
                       DataRetrieveUiState.SuccessUiState(data.data)
               }
               is NetworkState.Error -> {
                   _extraServicesUiState.value=
                       DataRetrieveUiState.ErrorUiState(data.error)
               }

               else -> {
                   _extraServicesUiState.value=
                       DataRetrieveUiState.ErrorUiState()
               }
           }
       }
    }
}
