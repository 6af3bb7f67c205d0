/*
 * Gson model for a payment's transaction, with a numeric id, a status string, and an optional
 * payment URL and amount.
 */
package com.brilatro.checkout.data.model

import com.google.gson.annotations.SerializedName

data class PaymentTransaction(
    @SerializedName("id") val id: Int,
    @SerializedName("status") val status: String,
    @SerializedName("payment_url") val paymentUrl: String?,
    @SerializedName("amount") val amount: Double?
)
