/*
 * Sets a key frame's translation to 130dp left and 100dp up.
 */
package com.brilatro.onboarding.animation

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.KeyAttributeScope

internal object ShiftedTranslationFrame : (KeyAttributeScope) -> Unit {
    override fun invoke(frame: KeyAttributeScope) {
        with(frame) {
            // The parentheses negate the number before conversion, which gives the same Dp as
            // -130.dp.
            translationX = (-130).dp
            translationY = (-100).dp
        }
    }
}
