/*
 * Int callback that ignores its argument, for use where a handler is required.
 */
package com.brilatro.planTopUps.presentation.screen

object NoOpIntConsumer : (Int) -> Unit {
    override fun invoke(value: Int) = Unit
}
