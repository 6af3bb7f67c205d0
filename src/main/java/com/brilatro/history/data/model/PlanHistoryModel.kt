/*
 * Holds one plan purchase record as Gson parses it, including its nested payment summary.
 */
package com.brilatro.history.data.model

import com.google.gson.annotations.SerializedName

/**
 * When payment_method is null or absent, paymentMethod stays null and the mapper yields no payment
 * info.
 */
data class PlanHistoryModel(

    @SerializedName("id")
    val id: Int,

    @SerializedName("name")
    val name: String,

    @SerializedName("image")
    val image: String,

    @SerializedName("type")
    val type: String,

    @SerializedName("status")
    val status: String,

    @SerializedName("created_at")
    val createdAt: String,

    @SerializedName("year")
    val year: String,

    @SerializedName("payment_summary")
    val paymentSummary: PlanPaymentSummary,

    @SerializedName("payment_method")
    val paymentMethod: PlanPaymentMethodModel?
)
