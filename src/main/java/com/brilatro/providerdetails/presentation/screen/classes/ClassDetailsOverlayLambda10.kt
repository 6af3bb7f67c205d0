/*
 * Stateless singleton usable wherever a no-argument Unit function is expected, doing nothing.
 */
package com.brilatro.providerdetails.presentation.screen.classes

// No-op default callback.
@Suppress("UNUSED")
internal object ClassDetailsOverlayLambda10 : () -> Unit {
    override fun invoke() { }
}
