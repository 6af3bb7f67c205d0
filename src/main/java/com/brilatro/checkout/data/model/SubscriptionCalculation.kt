/*
 * Holds the checkout price breakdown that Gson reads from JSON: base amount, optional discount,
 * VAT split, final amount, wallet use, promo code, package details, nested wallet info, gateways
 * and installment prices.
 */
package com.brilatro.checkout.data.model

import com.brilatro.plans.data.models.PaymentGatewayModel
import com.google.gson.annotations.SerializedName

/**
 * Several properties differ from their JSON keys, such as usedWalletAmount for
 * personal_wallet_amount and userWalletCreditsInfo for user, so a rename must keep its annotation;
 * creditBonus alone is a var and can change after parsing.
 */
data class SubscriptionCalculation(
    @SerializedName("amount")
    val amount: Double,

    @SerializedName("discount")
    val discount: Double?,

    @SerializedName("amount_without_vat")
    val amountWithoutVat: Double,

    @SerializedName("vat_percentage")
    val vatPercentage: Double,

    @SerializedName("vat_amount")
    val vatAmount: Double?,

    @SerializedName("final_amount")
    val finalAmount: Double,

    @SerializedName("personal_wallet_amount")
    val usedWalletAmount: Double?,

    @SerializedName("promo_code_id")
    val promoCodeId: Int?,

    @SerializedName("promo_code")
    val promoCode: String?,

    @SerializedName("package_id")
    val packageId: Int?,

    @SerializedName("package_name")
    val packageName: String?,

    @SerializedName("valid_until")
    val validUntil: String?,

    @SerializedName("credit_bonus")
    var creditBonus: String?,

    @SerializedName("duration_in_days")
    val validUntilDurationInDays: Int?,

    @SerializedName("user")
    val userWalletCreditsInfo: UserWalletCreditsInfo?,

    @SerializedName("payment_gateways")
    val paymentGateways: List<PaymentGatewayModel>?,

    @SerializedName("installments")
    val installmentsPrices: InstallmentsPrices?,
)
