/*
 * Gson turns this body into the JSON for a checkout of one product. It carries the gateway,
 * channel, product, duration, gender, booked date and device, plus optional card, wallet, promo
 * code, installment, free-trial and branch values.
 */
package com.brilatro.otherFeatures.booking.model

import com.google.gson.annotations.SerializedName

/**
 * promo_code and device_id are nullable but have no default, so every caller must pass them, even
 * as null. branchId is the only property whose name differs from its JSON key. booked_for_date is
 * a plain string whose format the caller sets.
 */
data class CheckoutRequestBody(
    @SerializedName("payment_gateway_id")
    val payment_gateway_id: Int,
    @SerializedName("payment_channel")
    val payment_channel: String,
    @SerializedName("product_id")
    val product_id: Int,
    @SerializedName("product_duration_id")
    val product_duration_id: Int,
    @SerializedName("gender_id")
    val gender_id: Int,
    @SerializedName("booked_for_date")
    val booked_for_date: String,
    @SerializedName("device_id")
    val device_id: String?,
    @SerializedName("card_id")
    val card_id: Int? = null,
    @SerializedName("use_wallet_amount")
    val use_wallet_amount : Boolean? = null,
    @SerializedName("promo_code")
    val promo_code: String?,
    @SerializedName("installment_enabled")
    val installment_enabled: Boolean? = null,
    @SerializedName("free_trial")
    val free_trial: Boolean? = null,
    @SerializedName("service_provider_branch_id")
    val branchId: Int? = null


)
