/*
 * Sealed base for checkout requests that share a nullable promo code, wallet flag and payment ids.
 */
package com.brilatro.checkout.domain.entity

sealed class CheckoutData(
    open val promoCode: String?,
    open val useWallet: Boolean?,
    open val paymentMethodId: Int?,
    open val savedCardId: Int?
)
