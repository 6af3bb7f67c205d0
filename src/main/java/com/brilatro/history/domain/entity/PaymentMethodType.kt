/*
 * Lists the payment methods a plan purchase can record.
 */
package com.brilatro.history.domain.entity

enum class PaymentMethodType {
    APPLE_PAY,
    VISA_CARD,
    TABBY
}
