/*
 * Gson model of a payment gateway. toPaymentMethod fills the nullable image, phase count and phase
 * amount with defaults and derives card support from the id.
 */
package com.brilatro.plans.data.models

import com.google.gson.annotations.SerializedName

data class PaymentGatewayModel(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("image")
    val image: String?,
    @SerializedName("installment_enabled")
    val isInstallmentEnabled: Boolean,
    @SerializedName("payment_phases_count")
    val paymentPhasesCount: Int?,
    @SerializedName("payment_phase_amount")
    val paymentPhaseAmount: Double?
)
