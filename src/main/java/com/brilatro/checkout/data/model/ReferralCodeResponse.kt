/*
 * Gson model for a referral code lookup, mapping code_owner to codeOwnerName.
 */
package com.brilatro.checkout.data.model

import com.google.gson.annotations.SerializedName

data class ReferralCodeResponse(
    @SerializedName("code_owner") val codeOwnerName: String,
    @SerializedName("amount") val amount: Double
)
