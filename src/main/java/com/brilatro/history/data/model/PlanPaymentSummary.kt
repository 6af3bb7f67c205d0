/*
 * Holds a plan's charged and final amounts, plus discount and wallet amounts that stay null when
 * the JSON gives null or omits them.
 */
package com.brilatro.history.data.model

import com.google.gson.annotations.SerializedName

data class PlanPaymentSummary(

    @SerializedName("amount")
    val amount: Double,

    @SerializedName("discount")
    val discount: Double?,

    @SerializedName("wallet_amount")
    val walletAmount: Double?,

    @SerializedName("final_amount")
    val finalAmount: Double
)
