/*
 * Gson model of the server's price summary for a chosen top-up amount; total_credits is read into
 * newBalanceCredits, and no field has a default.
 */
package com.brilatro.planTopUps.data.models

import com.google.gson.annotations.SerializedName

data class TopUpsCreditSummaryModel(
    @SerializedName("current_credits") val currentCredits: Double,
    @SerializedName("top_up_credits") val topUpCredits: Double,
    @SerializedName("total_credits") val newBalanceCredits: Double,
    @SerializedName("price") val price: Double,
    @SerializedName("valid_until") val validUntilDate: String
)
