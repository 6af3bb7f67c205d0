/*
 * Groups peak-hour data from JSON into a daily list and a weekly list.
 */
package com.brilatro.providerdetails.data.model

import com.google.gson.annotations.SerializedName

data class PeakHoursResponse(
    @SerializedName("daily")
    val daily: List<Daily>,
    @SerializedName("weekly")
    val weekly: List<Weekly>
)
