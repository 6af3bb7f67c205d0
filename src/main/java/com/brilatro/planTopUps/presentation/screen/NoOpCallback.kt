/*
 * No-argument callback that does nothing; it behaves exactly like NoOpAction.
 */
package com.brilatro.planTopUps.presentation.screen

object NoOpCallback : () -> Unit {
    override fun invoke() = Unit
}
