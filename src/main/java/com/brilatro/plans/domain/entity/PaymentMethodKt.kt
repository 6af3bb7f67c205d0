/*
 * Named payment ids, exposed to Java as the PaymentMethodKt class.
 */
@file:JvmName("PaymentMethodKt")

package com.brilatro.plans.domain.entity

const val DEFAULT_PAYMENT_ID = 3
const val TABBY_PAYMENT_ID = 4
const val TAMARA_PAYMENT_ID = 6
