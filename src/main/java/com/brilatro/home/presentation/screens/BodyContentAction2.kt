/*
 * A private no-argument singleton function object whose invoke body is empty, so calling it has no
 * effect.
 */
package com.brilatro.home.presentation.screens

private object BodyContentAction2 : () -> Unit {
    override fun invoke() {}

}
