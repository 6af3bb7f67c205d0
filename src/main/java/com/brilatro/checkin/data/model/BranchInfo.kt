/*
 * Gson-mapped branch record that ties an id, name and image link to its provider and city.
 */
package com.brilatro.checkin.data.model

import com.brilatro.core.data.models.ProviderInfo
import com.brilatro.preferences.data.model.CityModel
import com.google.gson.annotations.SerializedName

/**
 * City is the only field typed nullable.
 */
data class BranchInfo(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("image")
    val imageUrl: String,
    @SerializedName("provider")
    val provider: ProviderInfo,
    @SerializedName("city")
    val city: CityModel?,
)
