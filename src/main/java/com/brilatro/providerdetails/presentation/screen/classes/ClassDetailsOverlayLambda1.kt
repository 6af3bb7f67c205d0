/*
 * Singleton no-argument function object whose invoke ignores the call entirely.
 */
package com.brilatro.providerdetails.presentation.screen.classes

// No-op default callback.
@Suppress("UNUSED")
internal object ClassDetailsOverlayLambda1 : () -> Unit {
    override fun invoke() { }
}
