/*
 * Carries the credit amount plus the optional promo, wallet, payment method and saved card fields,
 * which are passed on to CheckoutData.
 */
package com.brilatro.checkout.domain.entity

data class TopUpsData(
    val credits: Double,
    override val promoCode: String? = null,
    override val useWallet: Boolean? = null,
    override val paymentMethodId: Int? = null,
    override val savedCardId: Int? = null
) : CheckoutData(promoCode, useWallet, paymentMethodId, savedCardId)
