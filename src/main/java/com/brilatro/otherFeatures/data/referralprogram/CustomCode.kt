/*
 * The body that carries a referral code: the user's own custom code or a code entered from
 * someone else.
 */
package com.brilatro.otherFeatures.data.referralprogram

import com.google.gson.annotations.SerializedName

data class CustomCode(
    @SerializedName("code") val code: String
)
