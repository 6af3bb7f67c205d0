/*
 * One page of the credit a user earned through referrals: the referred subscribers (data), how
 * many there are in all and the total earned amount as text.
 */
package com.brilatro.otherFeatures.model.onepass

import com.google.gson.annotations.SerializedName

data class EarnedCredit(
    @SerializedName("data") val data: List<Data>,
    @SerializedName("total") val total: Int,
    @SerializedName("total_earnings") val total_earnings: String
)
