/*
 * Gson model of one pricing tier in the top-up list; every field is nullable because the mapper
 * supplies defaults for missing keys.
 */
package com.brilatro.planTopUps.data.models

import com.google.gson.annotations.SerializedName

data class TopUpConfigs(
    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("min_credits")
    var minCredits: Int? = null,

    @SerializedName("max_credits")
    var maxCredits: Int? = null,

    @SerializedName("price_per_credit")
    var pricePerCredit: Double? = null,

    @SerializedName("is_active")
    var isActive: Boolean? = null
)
