/*
 * Stateless singleton action that ignores its call, filling an optional no-argument callback.
 */
package com.brilatro.providerdetails.presentation.screen.classes

internal object NoOpActionFour : () -> Unit {
    override fun invoke() {
        // No-op
    }
}
