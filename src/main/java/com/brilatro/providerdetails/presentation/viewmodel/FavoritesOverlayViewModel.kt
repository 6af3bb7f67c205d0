/*
 * Fetches gym data for a city id and exposes both the raw city result and its branches, mapped
 * through toGymsResponse, as two nullable StateFlows. Both start null and are set together only on
 * a successful response. Any other result leaves the previous values unchanged.
 */
package com.brilatro.providerdetails.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.brilatro.core.data.api.NetworkState
import com.brilatro.home.data.model.BranchResponse
import com.brilatro.providerdetails.data.mapper.toGymsResponse
import com.brilatro.providerdetails.data.model.BranchCity
import com.brilatro.providerdetails.domain.usecases.FetchCityFavGymsUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class FavoritesOverlayViewModel @Inject constructor(private val fetchCityGyms: FetchCityFavGymsUseCase) :
    ViewModel() {

    private val _branchCity = MutableStateFlow<BranchCity?>(null)
    /**
     * The getter wraps the same backing flow as read-only on every access.
     */
    val branchCity: StateFlow<BranchCity?>
        get() = _branchCity.asStateFlow()

    private val _branchesList = MutableStateFlow<List<BranchResponse>?>(null)
    val branchesList: StateFlow<List<BranchResponse>?>
        get() = _branchesList.asStateFlow()

    fun fetchCityFav(cityId: Int) {
        viewModelScope.launch {
            val response = fetchCityGyms.invoke(cityId)
            when (response) {
                is NetworkState.Success -> {
                    _branchCity.value = response.data
                    // Each branch maps one-to-one, so the list keeps the source order and size.
                    _branchesList.value = response.data.branches.map { item ->
                        item.toGymsResponse()
                    }.toList()
                }
                else -> {}
            }
        }
    }
}
