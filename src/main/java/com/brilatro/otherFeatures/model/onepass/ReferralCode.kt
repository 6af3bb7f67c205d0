/*
 * Gson maps a referral code whose sender and receiver amounts stay strings; the code and both
 * Boolean flags remain mutable after parsing.
 */
package com.brilatro.otherFeatures.model.onepass

import com.google.gson.annotations.SerializedName

data class ReferralCode(
    @SerializedName("code") var code: String,
    @SerializedName("sender_amount") val sender_amount: String,
    @SerializedName("receiver_amount") val receiver_amount: String,
    @SerializedName("can_be_referred") var can_be_referred: Boolean,
    @SerializedName("can_change") var can_change: Boolean,
)
