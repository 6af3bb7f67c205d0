/*
 * Looks up the city at a coordinate and republishes it to observers: getCity hands this view model
 * to the repository as its callback, and city() posts the returned Result.
 */
package com.brilatro.otherFeatures.view.guide.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brilatro.otherFeatures.data.guide.GuideRepository
import com.brilatro.preferences.data.model.CityModel
import kotlin.Result

class GuideViewModel(
    private val guideRepository: GuideRepository
): ViewModel(), GuideViewModelCallback {

    var city: MutableLiveData<Result<MutableLiveData<CityModel>>> = MutableLiveData()

    override fun city(result: Result<MutableLiveData<CityModel>>) {
        // postValue lets the repository deliver its answer from any thread.
        city.postValue(result)
    }

    fun getCity(latitude: Double, longitude: Double) {
        guideRepository.getCity(latitude, longitude, this)
    }
}
