/*
 * Pairs a message with payment info, which may be null.
 */
package com.brilatro.checkout.domain.entity

data class SuccessCheckoutStatus(
    val message:String,
    val checkoutPaymentInfo: CheckoutPaymentInfo?
)
