/*
 * Pairs a payment channel name with a gateway id that may be null.
 */
package com.brilatro.otherFeatures.model.onepass

import com.google.gson.annotations.SerializedName

data class PaymentChannel(
    @SerializedName("payment_gateway_id")
    val payment_gateway_id: Int?,
    @SerializedName("payment_channel")
    val payment_channel: String,
)
