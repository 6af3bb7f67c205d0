/*
 * A stateless callback that returns the fixed value 0.8f on every call.
 */
package com.brilatro.planSwithing.presentation.screen

private object SwitchDecisionSheetFraction : () -> Float {
    override fun invoke(): Float = 0.8f
}
