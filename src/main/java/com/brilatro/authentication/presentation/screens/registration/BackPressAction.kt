/*
 * Wraps a back-press callback as a plain function object that just delegates to it.
 */
package com.brilatro.authentication.presentation.screens.registration

class BackPressAction(
    private val onBackPress: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onBackPress()
    }
}
