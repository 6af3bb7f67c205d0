/*
 * A private no-argument singleton function object whose invocation does nothing.
 */
package com.brilatro.home.presentation.screens

private object NetworkGuidelinesAction1 : () -> Unit {
    override fun invoke() {}

}
