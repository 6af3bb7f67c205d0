/*
 * Double callback that ignores its argument, for use where a handler is required.
 */
package com.brilatro.planTopUps.presentation.screen

object NoOpDoubleConsumer : (Double) -> Unit {
    override fun invoke(value: Double) = Unit
}
