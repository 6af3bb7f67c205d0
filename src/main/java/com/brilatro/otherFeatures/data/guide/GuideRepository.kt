/*
 * Process-wide singleton that passes city lookups to the data source. It registers itself as that
 * source's callback and hands each result to the most recently given view-model callback.
 */
package com.brilatro.otherFeatures.data.guide

import androidx.lifecycle.MutableLiveData

import com.brilatro.otherFeatures.view.guide.viewModel.GuideViewModelCallback
import com.brilatro.preferences.data.model.CityModel

class GuideRepository private constructor(val guideDataSource: GuideDataSource) : GuideRepositoryCallback {

    var guideViewModelCallback : GuideViewModelCallback? = null

    fun getCity(latitude: Double, longitude: Double, guideViewModelCallback: GuideViewModelCallback) {
        // This replaces any earlier callback, so overlapping requests all report to the last
        // caller.
        this.guideViewModelCallback = guideViewModelCallback
        guideDataSource.getCity(latitude, longitude, this)
    }

    companion object {
        @Volatile
        private var instance: GuideRepository? = null
        /**
         * Double-checked locking means later calls ignore their argument and return the first
         * instance.
         */
        fun getInstance(guideDataSource: GuideDataSource): GuideRepository =
                instance ?: synchronized(this) {
                    instance ?: GuideRepository(guideDataSource).also { instance = it }
                }
    }


    override fun city(result: Result<MutableLiveData<CityModel>>) {
        guideViewModelCallback?.city(result)
    }


}
