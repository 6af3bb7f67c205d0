/*
 * Gson model of a next payment: plan name, a whole-number credit amount, a date string, and a
 * price read from the amount key.
 */
package com.brilatro.account.data.model

import com.google.gson.annotations.SerializedName

data class NextPaymentModel(

    @SerializedName("plan_name")
    val planName: String,

    @SerializedName("credit_amount")
    val creditAmount: Int,

    @SerializedName("date")
    val date: String,

    @SerializedName("amount")
    val price: Double
)
