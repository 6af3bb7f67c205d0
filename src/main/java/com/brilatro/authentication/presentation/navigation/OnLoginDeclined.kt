/*
 * A callable that always reports login to its callback with false.
 */
package com.brilatro.authentication.presentation.navigation

internal class OnLoginDeclined(
    private val onLoginSuccess: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        onLoginSuccess(false)
    }
}
