/*
 * A single callback object that returns Unit and does nothing else.
 */
package com.brilatro.home.presentation.components

/**
 * [Function0] implementation that provides a no-op lambda.
 */
internal object SubscriptionSectionNoOp1 : () -> Unit {
  override fun invoke(): Unit {}
}
