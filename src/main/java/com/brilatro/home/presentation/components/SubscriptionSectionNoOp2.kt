/*
 * A shared callback whose invoke has an empty body and returns Unit.
 */
package com.brilatro.home.presentation.components

/**
 * [Function0] implementation that provides a no-op lambda.
 */
internal object SubscriptionSectionNoOp2 : () -> Unit {
  override fun invoke(): Unit {}
}
