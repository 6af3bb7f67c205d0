/*
 * A no-argument callback that does nothing, for slots that need an action.
 */
package com.brilatro.providerdetails.presentation.screen.classes

internal object NoOpActionTwo : () -> Unit {
    override fun invoke() {
        // No-op
    }
}
