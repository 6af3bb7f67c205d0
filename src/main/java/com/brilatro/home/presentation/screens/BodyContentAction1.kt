/*
 * A private singleton callback that takes no arguments and performs no action when invoked.
 */
package com.brilatro.home.presentation.screens

private object BodyContentAction1 : () -> Unit {
    override fun invoke() {}

}
