/*
 * Fits where a (String) -> Unit callback is required but no state should change.
 */
package com.brilatro.settings.presentation.screens

private object PhoneNumberIgnoredHandler : (String) -> Unit {
    // The input is ignored.
    override fun invoke(ignored: String) {
    }
}
