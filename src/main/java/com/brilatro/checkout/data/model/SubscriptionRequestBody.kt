/*
 * Defines the JSON body Gson writes for a checkout request, with topUpCheckoutType as one
 * productType value.
 */
package com.brilatro.checkout.data.model

import com.google.gson.annotations.SerializedName

const val topUpCheckoutType = "topup"
/**
 * Every field is nullable, and Gson omits null fields by default, so unset options are not sent.
 */
data class SubscriptionRequestBody(
    @SerializedName("product_type")
    val productType: String?,

    @SerializedName("credits")
    val credits: Double?,

    @SerializedName("package_id")
    val packageId: Int?,

    @SerializedName("promo_code")
    val promoCode: String?,

    @SerializedName("use_wallet_amount")
    val useWallet: Boolean?,

    @SerializedName("payment_gateway_id")
    val paymentGatewayId: Int?,

    @SerializedName("card_id")
    val savedCardId: Int?,
)
