/*
 * A no-argument callback whose invoke does nothing, so calling it changes no state.
 */
package com.brilatro.planSwithing.presentation.screen

private object SwitchDecisionEmptyAction : () -> Unit {
    override fun invoke() {
    }
}
