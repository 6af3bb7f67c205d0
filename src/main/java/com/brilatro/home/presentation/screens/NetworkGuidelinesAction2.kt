/*
 * A private singleton callback with no arguments and an empty invoke body, so calling it has no
 * effect.
 */
package com.brilatro.home.presentation.screens

private object NetworkGuidelinesAction2 : () -> Unit {
    override fun invoke() {}

}
