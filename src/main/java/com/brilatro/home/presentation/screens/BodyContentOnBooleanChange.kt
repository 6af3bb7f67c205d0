/*
 * Accepts a Boolean callback argument and ignores it, so calling it has no effect.
 */
package com.brilatro.home.presentation.screens

class BodyContentOnBooleanChange : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {

    }
}
