/*
 * Zeroes both translations in a key frame, the same as ZeroTranslationFrame.
 */
package com.brilatro.onboarding.animation

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.KeyAttributeScope

internal object ZeroTranslationFrameAlt : (KeyAttributeScope) -> Unit {
    override fun invoke(frame: KeyAttributeScope) {
        // The block is passed as with's second argument, which behaves like the trailing-lambda
        // form.
        with(
            frame,
            {
                translationX = 0.dp
                translationY = 0.dp
            }
        )
    }
}
