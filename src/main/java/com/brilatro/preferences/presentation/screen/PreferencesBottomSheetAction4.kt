/*
 * Private no-argument callback whose invocation does nothing and returns Unit.
 */
package com.brilatro.preferences.presentation.screen

private object PreferencesBottomSheetAction4 : () -> Unit {
    override fun invoke() {

    }
}
