/*
 * Sets both translations to zero for a key frame, so the targets sit at their laid-out position.
 */
package com.brilatro.onboarding.animation

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.KeyAttributeScope

internal object ZeroTranslationFrame : (KeyAttributeScope) -> Unit {
    override fun invoke(frame: KeyAttributeScope) {
        with(frame) {
            translationX = 0.dp
            translationY = 0.dp
        }
    }
}
