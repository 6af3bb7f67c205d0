/*
 * Gson model for a payment status reply, holding an id, optional amounts with and without VAT, and
 * a required nested PaymentTransaction.
 */
package com.brilatro.checkout.data.model

import com.google.gson.annotations.SerializedName

data class PaymentStatusModel(
    @SerializedName("id")                  val id: String,
    @SerializedName("amount")              val amount: Double?,
    @SerializedName("amount_without_vat")  val amountWithoutVat: Double?,
    @SerializedName("final_amount")        val finalAmount: Double?,
    @SerializedName("payment_transaction") val paymentTransaction: PaymentTransaction,
)
