/*
 * A no-argument callback that does nothing when it is invoked.
 */
package com.brilatro.search.presentation.screens

object FilterBodyContentEmptyAction : () -> Unit {
    override fun invoke() {
    }
}
