/*
 * Compact provider record from Gson, where id and logo are non-null types and location stays null
 * when absent.
 */
package com.brilatro.home.data.model

import com.brilatro.providerdetails.data.model.Location
import com.google.gson.annotations.SerializedName

data class ProviderSummaryInfo(
    @SerializedName("id") val id: Int,
    @SerializedName("logo") val logo: String,
    @SerializedName("location") val location: Location? = null
)
