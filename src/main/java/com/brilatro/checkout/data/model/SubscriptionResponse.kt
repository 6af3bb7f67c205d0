/*
 * Models the checkout reply Gson reads, giving the payment and gateway details.
 */
package com.brilatro.checkout.data.model

import com.google.gson.annotations.SerializedName

/**
 * paymentRedirectUrl is filled from either the redirect_url or the url key.
 */
data class SubscriptionResponse(
    @SerializedName("payment_id")
    val paymentId: String?,

    @SerializedName("payment_gateway")
    val paymentGatewayName: String,

    @SerializedName("payment_gateway_status")
    val paymentGatewayStatus: String?,

    @SerializedName("qr_code")
    val qrCodeUrl: String?,

    @SerializedName(value = "redirect_url", alternate = ["url"])
    val paymentRedirectUrl: String,
)
