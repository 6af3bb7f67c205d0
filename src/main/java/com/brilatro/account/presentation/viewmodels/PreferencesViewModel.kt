/*
 * Loads the city list and submits a city and gender preference update, exposing the results as
 * LiveData. Cities come from a collected flow, so each emission updates either cities or noCities.
 * The preference update is a single suspend call whose result lands in userState.
 */
package com.brilatro.account.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.brilatro.account.domain.entity.User
import com.brilatro.account.domain.usecases.GetOldCitiesUseCase
import com.brilatro.core.data.api.NetworkState
import com.brilatro.preferences.data.model.CityModel
import com.brilatro.preferences.domain.usecases.UpdateUserPreferencesUseCase

import javax.inject.Inject

import kotlinx.coroutines.launch

class PreferencesViewModel @Inject constructor(
    private val getCitiesUseCase: GetOldCitiesUseCase,
    private val updatePreferencesUseCase: UpdateUserPreferencesUseCase
) : ViewModel() {

    private val _cities = MutableLiveData<List<CityModel>>()
    val cities: MutableLiveData<List<CityModel>> get() = _cities

    private val _noCities = MutableLiveData<String>()
    val noCities: MutableLiveData<String> get() = _noCities

    private val _userState = MutableLiveData<NetworkState<User>>()
    val userState: LiveData<NetworkState<User>> get() = _userState

    /**
     * Each call launches a new collector. An emission that is neither Success nor Error writes the
     * literal "error" to noCities.
     */
    fun getCities() {
        viewModelScope.launch {
            getCitiesUseCase().collect {
                if (it is NetworkState.Success)
                    _cities.value = it.data
                else if (it is NetworkState.Error)
                    _noCities.value = it.error
                else _noCities.value = "error"
            }
        }
    }

    /**
     * Success and Error pass through unchanged. Any other state becomes
     * NetworkState.Error("error"), so observers only see one of those two outcomes.
     */
    fun updateUserPreferences(cityId: Int, genderId: Int) {
        viewModelScope.launch {
            val userState = updatePreferencesUseCase(cityId, genderId)
            if (userState is NetworkState.Success)
                _userState.value = userState
            else if (userState is NetworkState.Error)
                _userState.value = userState
            else _userState.value = NetworkState.Error("error")
        }
    }

}
