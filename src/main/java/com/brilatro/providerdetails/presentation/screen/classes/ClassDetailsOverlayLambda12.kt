/*
 * Stateless singleton; calling it returns at once without touching any state.
 */
package com.brilatro.providerdetails.presentation.screen.classes

// No-op default callback.
@Suppress("UNUSED")
internal object ClassDetailsOverlayLambda12 : () -> Unit {
    override fun invoke() { }
}
