/*
 * No-argument callback that does nothing, usable as a default action.
 */
package com.brilatro.planTopUps.presentation.screen

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
