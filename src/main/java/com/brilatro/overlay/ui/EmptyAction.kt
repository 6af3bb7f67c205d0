/*
 * A no-argument callback that does nothing, for places that require a handler.
 */
package com.brilatro.overlay.ui

private object EmptyAction: () -> Unit {
    override fun invoke() = Unit
}
