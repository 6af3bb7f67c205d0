/*
 * Holds the payment link, an optional QR value and the payment method's name.
 */
package com.brilatro.checkout.domain.entity

data class CheckoutPaymentInfo(
    val paymentUrl:String,
    val paymentQR:String?,
    val paymentMethodName:String,
)
