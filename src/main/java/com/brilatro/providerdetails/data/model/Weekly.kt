/*
 * Pairs a weekday name with its traffic level, both kept as strings.
 */
package com.brilatro.providerdetails.data.model

import com.google.gson.annotations.SerializedName

data class Weekly(
    @SerializedName("traffic_level")
    val trafficLevel: String,
    @SerializedName("weekday")
    val weekday: String
)
