/*
 * Receives a city lookup's outcome: success holding city LiveData, or failure.
 */
package com.brilatro.otherFeatures.data.guide

import androidx.lifecycle.MutableLiveData

import com.brilatro.preferences.data.model.CityModel

interface GuideRepositoryCallback {

    fun city(result: Result<MutableLiveData<CityModel>>)

}
