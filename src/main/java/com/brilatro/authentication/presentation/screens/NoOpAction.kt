/*
 * Shared callable that does nothing, for places that need a () -> Unit.
 */
package com.brilatro.authentication.presentation.screens

private object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
