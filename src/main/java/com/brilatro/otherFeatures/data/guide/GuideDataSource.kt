/*
 * Asks the backend, through a Retrofit service, for the city at a coordinate and reports the
 * outcome later to a callback as a Kotlin Result. The HTTP status decides between success, which
 * wraps the city in LiveData, and failure, which carries a message.
 */
package com.brilatro.otherFeatures.data.guide

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.brilatro.R
import com.brilatro.core.data.api.ApiClient
import com.brilatro.otherFeatures.api.ApiInterface
import com.brilatro.preferences.data.model.CityModel

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GuideDataSource(val context: Context) {
    val apiService: ApiInterface = ApiClient.client.create(ApiInterface::class.java)

    fun getCity(latitude: Double, longitude : Double, guideRepositoryCallback: GuideRepositoryCallback){
        // The callback runs later, after this method has returned.
        apiService.getCityByLocation(latitude, longitude).enqueue(object : Callback<CityModel> {
            override fun onFailure(call: Call<CityModel>, t: Throwable) {
                guideRepositoryCallback.city(Result.failure(t))
            }

            override fun onResponse(call: Call<CityModel>, response: Response<CityModel>) {
                // Only a 200 with a body counts as success; a 200 with an empty body falls through
                // to the last branch.
                if (response.code() == 200 && response.body() != null) {
                    val cityData = MutableLiveData<CityModel>()
                    cityData.value = response.body()
                    guideRepositoryCallback.city(Result.success(cityData))
                } else if (response.code() == 404) {
                    val message = context.getString(R.string.cant_detect_city)
                    guideRepositoryCallback.city(Result.failure(Throwable(message)))
                } else {
                    // If there is no error body this is null, so the failure carries no message.
                    val message = response.errorBody()?.charStream()?.readText()
                    guideRepositoryCallback.city(Result.failure(Throwable(message)))
                }
            }
        })
    }
}
