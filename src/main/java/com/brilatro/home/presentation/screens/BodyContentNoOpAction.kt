/*
 * A parameterless callback whose invoke does nothing at all when called.
 */
package com.brilatro.home.presentation.screens

class BodyContentNoOpAction : () -> Unit {
    override fun invoke() {

    }
}
