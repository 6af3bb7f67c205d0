/*
 * Carries one JSON record with a first name, amounts, currency and expiry details, all mapped by
 * Gson.
 */
package com.brilatro.otherFeatures.model.onepass

import com.google.gson.annotations.SerializedName

/**
 * is_expired is the only Int here; amount, remaining_amount and expire_on are kept as strings.
 */
data class Data(
    @SerializedName("first_name")
    val first_name: String,
    @SerializedName("amount")
    val amount: String,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("expire_on")
    val expire_on: String,
    @SerializedName("is_expired")
    val is_expired: Int,
    @SerializedName("remaining_amount")
    val remaining_amount: String
)
