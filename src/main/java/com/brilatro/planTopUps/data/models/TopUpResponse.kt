/*
 * Gson model of the top-up list payload; topUpConfigs defaults to an empty list, so an absent key
 * yields no tiers.
 */
package com.brilatro.planTopUps.data.models

import com.google.gson.annotations.SerializedName

data class TopUpResponse(

    @SerializedName("min_credits")
    var minCredits: Int? = null,

    @SerializedName("max_credits")
    var maxCredits: Int? = null,

    @SerializedName("default_credit_price")
    var defaultCreditPrice: Double? = null,

    @SerializedName("top_up_configs")
    var topUpConfigs: List<TopUpConfigs> = arrayListOf()
)
