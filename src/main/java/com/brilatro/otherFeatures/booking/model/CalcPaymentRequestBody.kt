/*
 * Gson turns this body into the JSON for a payment calculation request. It carries the payment
 * method, gateway, item list, device and channel, plus optional wallet, card, installment and
 * free-trial flags.
 */
package com.brilatro.otherFeatures.booking.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * The items field must be a mutable ArrayList, not any List. The last four fields default to null,
 * so callers may leave them out.
 */
data class CalcPaymentRequestBody(
    @SerializedName("payment_method_id")
    val payment_method_id: Int,
    @SerializedName("payment_gateway_id")
    val payment_gateway_id : Int,
    @SerializedName("items")
    val items: ArrayList<Item>,
    @SerializedName("device_id")
    val device_id: String?,
    @SerializedName("payment_channel")
    val payment_channel: String?,
    @SerializedName("use_wallet_amount")
    val use_wallet_amount: Boolean? = null,
    @SerializedName("card_id")
    val card_id: Int? = null,
    @SerializedName("installment_enabled")
    val installment_enabled: Boolean? = null,
    @SerializedName("free_trial")
    val free_trial: Boolean? = null
)
