/*
 * One time window, with from and to times as strings and its traffic level, read from JSON.
 */
package com.brilatro.providerdetails.data.model

import com.google.gson.annotations.SerializedName

data class Daily(
        @SerializedName("traffic_level") val trafficLevel: String,
        @SerializedName("from_time") val fromTime: String,
        @SerializedName("to_time") val toTime: String
)
