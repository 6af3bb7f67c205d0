/*
 * Holds one credit transaction as Gson reads it from JSON, renaming the reason key to name and
 * issued_at to date.
 */
package com.brilatro.history.data.model

import com.google.gson.annotations.SerializedName

data class CreditTransactionModel(
    @SerializedName("id")
    val id: Int,

    @SerializedName("reason")
    val name: String,

    @SerializedName("amount")
    val amount: Double,

    @SerializedName("action")
    val action: String,

    @SerializedName("issued_at")
    val date: String
)
