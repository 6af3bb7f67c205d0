/*
 * Gson model of a credit subscription, covering status, type, validity and grace-period dates,
 * rollover figures and an optional next payment.
 */
package com.brilatro.account.data.model

import com.google.gson.annotations.SerializedName

/**
 * Two JSON keys fill creditsAmount (user_credit_amount or credit_amount) and two fill
 * autoRenewPlanId (package_id or auto_renewal_package_id), so either payload shape maps to this
 * class.
 */
data class CreditSubscriptionModel(

    @SerializedName("id")
    val id: Int,

    @SerializedName("name")
    val name: String,

    @SerializedName("status")
    val status: String,

    @SerializedName("type")
    val type: String,

    @SerializedName(value = "user_credit_amount", alternate = ["credit_amount"])
    val creditsAmount: Double?,

    @SerializedName("valid_until")
    val validUntil: String,

    @SerializedName("grace_period_end_date")
    val gracePeriodEndDate: String,

    @SerializedName("auto_renew"
    )
    val isAutoRenew: Boolean?,

    @SerializedName(value = "package_id", alternate = ["auto_renewal_package_id"])
    val autoRenewPlanId: Int?,

    @SerializedName("rollover_percentage")
    val rolloverPercentage: Double?,

    @SerializedName("rollover_amount"
    )
    val rolloverAmount: Double?,

    @SerializedName("next_payment")
    val nextPayment: NextPaymentModel?
)
