package com.brilatro.otherFeatures.model.onepass

import com.google.gson.annotations.SerializedName

/**
 * Holds a promo result string and an extra_days count that may be null.
 */
data class PromoResult(
    @SerializedName("result")
    val result: String,
    @SerializedName("extra_days")
    val extra_days: Int? = null
)
