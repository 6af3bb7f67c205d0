/*
 * One shared instance for every caller; invoking it has no effect.
 */
package com.brilatro.home.presentation.components

/**
 * [Function0] implementation that provides a no-op lambda.
 */
internal object BranchesSectionNoOp : () -> Unit {
  override fun invoke(): Unit {}
}
