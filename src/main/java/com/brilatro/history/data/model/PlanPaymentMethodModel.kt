/*
 * Holds the payment method name, image and amount nested inside a plan history record.
 */
package com.brilatro.history.data.model

import com.google.gson.annotations.SerializedName

data class PlanPaymentMethodModel(

    @SerializedName("name")
    val name: String,

    @SerializedName("amount")
    val amount: Double,

    @SerializedName("image")
    val image: String
)
