/*
 * Sets both translations to -100dp for a key frame, which shifts targets left and up.
 */
package com.brilatro.onboarding.animation

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.KeyAttributeScope

internal object NegativeTranslationFrame : (KeyAttributeScope) -> Unit {
    override fun invoke(frame: KeyAttributeScope) {
        with(frame) {
            // Negative X moves left and negative Y moves up, each by 100dp.
            translationX = -100.dp
            translationY = -100.dp
        }
    }
}
