/*
 * A private singleton function object with no arguments, whose invocation does nothing.
 */
package com.brilatro.home.presentation.screens

private object GymItemAction : () -> Unit {
    override fun invoke() {}

}
