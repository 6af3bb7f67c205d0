/*
 * Function object that only forwards the press to the supplied callback.
 */
package com.brilatro.authentication.presentation.navigation

internal class LoginNavHostContactUsPress(
    private val onContactUsPress: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onContactUsPress()
    }
}
