/*
 * Wraps the plan-switch callback as a function object; each invocation calls it exactly once.
 */
package com.brilatro.home.presentation.screens

private class SwitchPlanAction(
    private val onSwitchPlanClicked: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onSwitchPlanClicked()
    }
}
