package com.brilatro.otherFeatures.model.onepass

import com.google.gson.annotations.SerializedName

/**
 * Holds a promo code with its product ids, which may be null. productDurationId defaults to null
 * when left out.
 */
data class PromoCode(
    @SerializedName("product_id")
    val productId: Int?,
    @SerializedName("product_duration_id")
    val productDurationId: Int? = null,
    @SerializedName("promo_code")
    val promoCode: String,
)
