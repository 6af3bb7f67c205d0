/*
 * Holds a checkout price breakdown and chooses between its own totals and the optional installment
 * summary, depending on the payment mode.
 */
package com.brilatro.checkout.domain.entity

import com.brilatro.plans.domain.entity.PaymentMethod

data class CalculationSummary(
    val price: Double,
    val discount: Double?,
    val totalPriceWithoutVat: Double,
    val totalPrice: Double,
    val vatPercentage: Double,
    val vatAmount: Double? = null,
    val walletAmount: Double,
    val usedWalletAmount: Double?,
    val planName: String?,
    val validUntilDate: String?,
    val validDurationInDays: Int?,
    val bonusCredits: Double?,
    val planIcon: Int? = null,
    val planId: Int?,
    val promoCodeId: Int?,
    val promoCode: String?,
    val paymentMethods: List<PaymentMethod>?,
    val installmentPaymentPrices: InstallmentSummary? = null
) {
    /**
     * For installment payment it falls back to totalPrice when the summary or its total is null.
     * For example, a totalPrice of 100 with no summary gives 100.
     */
    fun getTotalAmount(isInstallmentPayment: Boolean): Double {
        return if (isInstallmentPayment) {
            installmentPaymentPrices?.totalPrice ?: totalPrice
        } else {
            totalPrice
        }
    }

    /**
     * This uses the same fallback as getTotalAmount, but the result can still be null because
     * vatAmount defaults to null.
     */
    fun getVatAmount(isInstallmentPayment: Boolean): Double? {
        return if (isInstallmentPayment) {
            installmentPaymentPrices?.vatAmount ?: vatAmount
        } else {
            vatAmount
        }
    }
}
