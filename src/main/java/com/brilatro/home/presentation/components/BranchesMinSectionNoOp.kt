/*
 * Holds one shared callback; invoking it does nothing and returns Unit.
 */
package com.brilatro.home.presentation.components

/**
 * [Function0] implementation that provides a no-op lambda.
 */
internal object BranchesMinSectionNoOp : () -> Unit {
  override fun invoke(): Unit {}
}
