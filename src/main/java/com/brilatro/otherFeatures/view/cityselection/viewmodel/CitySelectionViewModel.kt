/*
 * Backs a city-selection screen: it loads the city list, filters it by search text, resolves a
 * city from coordinates, and saves the chosen city with a gender. Each call collects a flow from
 * CitySelectionDataSource inside viewModelScope and pushes the results into LiveData. search only
 * reads cities, so it finds nothing until loadCities has delivered a Success.
 */
package com.brilatro.otherFeatures.view.cityselection.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brilatro.account.data.model.UserProfile
import com.brilatro.core.data.api.NetworkState
import com.brilatro.core.data.local.Appsharedpref
import com.brilatro.core.data.models.ApiResponse
import com.brilatro.otherFeatures.data.citySelection.CitySelectionDataSource
import com.brilatro.preferences.data.model.CityModel
import com.brilatro.preferences.data.model.UserPreferencesModel
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CitySelectionViewModel : ViewModel() {

    private val _cities = MutableLiveData<ArrayList<CityModel>>()
    val cities: MutableLiveData<ArrayList<CityModel>>
        get() = _cities
    private val _noCities = MutableLiveData<String>()
    val noCities: MutableLiveData<String>
        get() = _noCities
    var selectedCities = MutableLiveData<ArrayList<CityModel>>()
    private val citySelectionDataSource: CitySelectionDataSource = CitySelectionDataSource()

    private val _city = MutableLiveData<NetworkState<CityModel>>()
    val city: LiveData<NetworkState<CityModel>>
        get() = _city
    private val _user = MutableLiveData<NetworkState<ApiResponse<UserProfile>>>()
    val user: MutableLiveData<NetworkState<ApiResponse<UserProfile>>>
        get() = _user

    fun loadCities() {
        viewModelScope.launch {
            citySelectionDataSource.getCities().collect {
                // Only Success and Error states change anything, so any other state emitted by the
                // flow is ignored.
                if (it is NetworkState.Success) {
                    _cities.value = it.data
                } else if (it is NetworkState.Error) {
                    _noCities.value = it.error
                }
            }
        }
    }

    fun search(newText: String) {
        val searchModel: ArrayList<CityModel> = ArrayList()
        cities.value?.forEach {
            // A null name counts as an empty string, which matches only an empty query. An empty
            // query matches every city.
            if (match(newText, it.nameAr ?: "") || match(newText, it.nameEn ?: "")) {
                searchModel.add(it)
            }
        }
        // Results go to selectedCities, so the full list in cities stays intact for later
        // searches.
        selectedCities.postValue(searchModel)
    }

    private fun match(wantedStr: String, source: String): Boolean {
        val pattern = Pattern.compile(Pattern.quote(wantedStr), Pattern.CASE_INSENSITIVE)
        // The double negation equals find(), so this matches a case-insensitive literal substring
        // anywhere, e.g. "OND" in "London".
        return !pattern.matcher(source).find()
            .not()
    }

    fun getCity(latitude: Double, longitude: Double) {
        viewModelScope.launch {
            citySelectionDataSource.getCity(latitude, longitude).collect {
                _city.value = it
            }
        }
    }

    fun updateUserPreferences(
        appSharedPref: Appsharedpref,
        cityKT: CityModel,
        genderId: Int? = null
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // An explicit genderId overrides the gender stored in preferences.
            val gender = genderId ?: appSharedPref.gender
            val preferencesModel = UserPreferencesModel(cityKT.id, gender)
            citySelectionDataSource.updateUserPreferences(preferencesModel).collect {
                // LiveData.value must be set on the main thread, but collection runs on IO.
                withContext(Dispatchers.Main.immediate) {
                    _user.value = it
                }
            }
        }
    }
}
