/*
 * Gson model of an area, keyed by id and linked to its city by a nullable city_id.
 */
package com.brilatro.preferences.data.model

import com.google.gson.annotations.SerializedName

data class AreaModel(
    @SerializedName("id") val id: Int,
    @SerializedName("name") var name: String,
    @SerializedName("city_id") val cityId: Int?
)
