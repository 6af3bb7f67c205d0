/*
 * Receives a city lookup's outcome as a Result wrapping a LiveData.
 */
package com.brilatro.otherFeatures.view.guide.viewModel

import com.brilatro.preferences.data.model.CityModel
import androidx.lifecycle.MutableLiveData

interface GuideViewModelCallback {
    fun city(result: Result<MutableLiveData<CityModel>>)
}
