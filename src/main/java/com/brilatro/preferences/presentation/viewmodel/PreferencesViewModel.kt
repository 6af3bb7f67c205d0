/*
 * Holds the preference screen's state in three StateFlows: the city list fetched over the network,
 * the result of saving preferences, and a snapshot of the stored preferences. Construction reads
 * the stored preferences synchronously and then launches the city fetch. A save goes through the
 * network use case for logged-in users and straight to the repository otherwise, and either way it
 * reports through userState; clearStates puts that flow back to its initial value.
 * preferencesUiState changes only when loadUserPreferences runs, so a save does not update it.
 */
package com.brilatro.preferences.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.brilatro.account.domain.entity.User
import com.brilatro.account.domain.repository.SavedPreferencesRepo
import com.brilatro.core.data.api.NetworkState
import com.brilatro.core.presentation.uiStates.DataRetrieveUiState
import com.brilatro.preferences.domain.entity.Area
import com.brilatro.preferences.domain.entity.City
import com.brilatro.preferences.domain.usecases.GetCitiesUseCase
import com.brilatro.preferences.domain.usecases.UpdateUserPreferencesUseCase
import com.brilatro.preferences.presentation.uistates.PreferencesUiState

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PreferencesViewModel @Inject constructor(
    private val preferencesRepo: SavedPreferencesRepo,
    private val getCitiesUseCase: GetCitiesUseCase,
    private val updatePreferencesUseCase: UpdateUserPreferencesUseCase
) : ViewModel() {

    /** Cities State */
    private var _cities = MutableStateFlow<DataRetrieveUiState<List<City>>>(DataRetrieveUiState.InitialUiState)
    val cities: StateFlow<DataRetrieveUiState<List<City>>> = _cities.asStateFlow()

    // Expose user state
    private val _userState = MutableStateFlow<DataRetrieveUiState<User?>>(DataRetrieveUiState.InitialUiState)
    val userState: StateFlow<DataRetrieveUiState<User?>> = _userState.asStateFlow()

    // UI state that reflects the actual preference status
    private val _preferencesUiState = MutableStateFlow<PreferencesUiState>(PreferencesUiState.NoPreferencesState)
    val preferencesUiState: StateFlow<PreferencesUiState> = _preferencesUiState.asStateFlow()

    /**
     * loadUserPreferences finishes before getCities is called, but getCities only launches a
     * coroutine, so cities stays in its initial state until the fetch returns.
     */
    init {
        // Initialize UI state from preferences when ViewModel is created
        loadUserPreferences()
        getCities()
    }

    /**
     * Load user preferences from local storage and update UI state
     */
    fun loadUserPreferences() {
        // Without a stored gender type, every other stored value is ignored, even a saved city.
        if (preferencesRepo.hasNoPrefGenderType) {
            _preferencesUiState.value = PreferencesUiState.NoPreferencesState
        } else {
            val genderType = preferencesRepo.getUserPrefGenderType()
            // A city is built only when a name is stored; with no name, cityId in the state is
            // null even if the repository holds an id.
            val city = preferencesRepo.getSelectedCityName()?.let {
                City(id = preferencesRepo.getSelectedCityId(), name = it)
            }
            // Placeholder area derived from the selected city
            val area = preferencesRepo.getSelectedCityName()?.let {
                // The area id is the stored city id plus 10, so city 3 yields areaId 13; the area
                // name built here never reaches the state.
                Area(id = preferencesRepo.getSelectedCityId() + 10, name = "$it Area #0")
            }

            _preferencesUiState.value = PreferencesUiState.UserPreferencesState(
                genderType = genderType,
                displayedCityName = city?.name,
                cityId = city?.id,
                areaId = area?.id
            )
        }
    }

    /**
     * Each call launches its own fetch and sets no loading state, so overlapping calls each write
     * _cities and the last one to finish wins.
     */
    fun getCities() {
        viewModelScope.launch {
            val status = getCitiesUseCase.invoke()
            when (status) {
                is NetworkState.Success -> {
                    _cities.value = DataRetrieveUiState.SuccessUiState(status.data)
                }
                is NetworkState.Error -> {
                    _cities.value = DataRetrieveUiState.ErrorUiState(status.error)
                }
                else -> {
                    // Any NetworkState other than Success or Error is shown as an error with no
                    // cause.
                    _cities.value = DataRetrieveUiState.ErrorUiState()
                }
            }
        }
    }

    /**
     * Updates user preferences and handles the response
     * - For non-logged in users: saves preferences directly to local storage
     * - For logged in users: uses the use case
     */
    fun updateUserPreferences(
        city: City,
        area: Area?,
        genderId: Int
    ) {
        // The login check picks the path once per call. On the local path, Loading and then
        // Success(null) are set one after the other on the calling thread with no suspension, so a
        // collector may only see the null success and must accept a null user.
        if (preferencesRepo.isLoggedInUser()) {
            // Handle logged-in user through the use case
            viewModelScope.launch {
                // Loading is set inside the coroutine before the suspending call, so it stays
                // visible for the whole request.
                _userState.value = DataRetrieveUiState.LoadingUiState
                val status = updatePreferencesUseCase.invoke(
                    cityId = city.id,
                    genderTypeId = genderId
                )

                when (status) {
                    is NetworkState.Success -> {
                        _userState.value = DataRetrieveUiState.SuccessUiState(status.data)
                    }
                    is NetworkState.Error -> {
                        _userState.value = DataRetrieveUiState.ErrorUiState(status.error)
                    }
                    else -> {
                        _userState.value = DataRetrieveUiState.ErrorUiState()
                    }
                }
            }
        } else {
            // Handle non-logged in user through local storage directly
            _userState.value = DataRetrieveUiState.LoadingUiState

            // Save preferences directly to local storage
            preferencesRepo.updatePreferences(
                cityId = city.id,
                cityName = city.name,
                genderTypeId = genderId
            )

            // Simulate success state since we're handling updates locally
            _userState.value = DataRetrieveUiState.SuccessUiState(null)
        }
    }

    /**
     * Resets only the save result; cities and preferencesUiState keep their values.
     */
    fun clearStates(){
        _userState.value = DataRetrieveUiState.InitialUiState
    }
}
