/*
 * Gson model of a city with a generic name, English and Arabic name variants, a country id,
 * optional boundaries and its nested areas.
 */
package com.brilatro.preferences.data.model

import com.brilatro.otherFeatures.data.citySelection.model.Boundaries
import com.google.gson.annotations.SerializedName

data class CityModel(
    @SerializedName("id") val id: Int,
    @SerializedName("name") var name: String?,
    @SerializedName("en_name") val nameEn: String?,
    @SerializedName("ar_name") val nameAr: String?,
    @SerializedName("country_id") val countryId: Int?,
    @SerializedName("boundaries") val boundaries: Boundaries?,
    @SerializedName("areas") val areaList: List<AreaModel>? = null
)
