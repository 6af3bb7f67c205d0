/*
 * Wraps one min_price number that Gson parses into a Double.
 */
package com.brilatro.home.data.model

import com.google.gson.annotations.SerializedName

data class WellnessInfo(
    @SerializedName("min_price") val minPrice: Double,
)
