/*
 * Empty no-argument action, used where a callback is required but nothing should happen.
 */
package com.brilatro.providerdetails.presentation.screen.classes

internal object NoOpActionSix : () -> Unit {
    override fun invoke() {
        // No-op
    }
}
