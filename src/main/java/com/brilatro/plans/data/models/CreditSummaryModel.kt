/*
 * Gson model of a credit summary. Switched and bonus credits are nullable and become 0.0 in
 * toCreditsSummary; plan credits arrive as an Int, and the other amounts as Double.
 */
package com.brilatro.plans.data.models

import com.google.gson.annotations.SerializedName

data class CreditSummaryModel(
    @SerializedName("credits")
    val planCredits: Int,
    @SerializedName("rollover_credits")
    val planRollOverCredits: Double,
    @SerializedName("top_up_credits")
    val topUpRollOverCredits: Double,
    @SerializedName("switched_credits")
    val switchedCredits: Double?,
    @SerializedName("credit_bonus")
    val bonusCredits: Double?,
    @SerializedName("total_credits")
    val newBalanceCredits: Double,
    @SerializedName("valid_until")
    val validUntilDate: String
)
