package com.brilatro.checkin.data.model

import com.google.gson.annotations.SerializedName

// User's (client's) credits / points balances
data class CheckInPricing(
    // amount of credits that will be deducted on check_in
    @SerializedName("credit_amount")
    val creditAmount: Double,
    // user's current credits balances
    @SerializedName("user_credit_amount")
    val userCurrentCredits: Double,
    // user's  new credits balance after check_in
    @SerializedName("remaining_amount")
    val userNewCreditsBalance: Double,
)
