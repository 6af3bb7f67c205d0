/*
 * A no-argument callback whose invocation has no effect.
 */
package com.brilatro.search.presentation.screens

object FilterScreenEmptyAction : () -> Unit {
    override fun invoke() {
    }
}
