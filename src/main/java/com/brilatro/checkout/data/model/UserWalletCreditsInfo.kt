/*
 * Gson maps the JSON fields wallet_amount and credit_amount to nullable doubles.
 */
package com.brilatro.checkout.data.model

import com.google.gson.annotations.SerializedName

data class UserWalletCreditsInfo(
    @SerializedName("wallet_amount")
    val walletAmount: Double?,
    @SerializedName("credit_amount")
    val creditsAmount: Double?,
)
