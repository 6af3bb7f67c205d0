/*
 * Holds key-attribute frames that pin the targets at the start of a transition and shift them at
 * its end.
 */
package com.brilatro.onboarding.animation

import androidx.constraintlayout.compose.KeyAttributesScope

/**
 * Key frames that keep the targets in place at the start of the transition
 * and move them by -100dp on both axes at its end.
 */
internal object KeyAttributesFrames : (KeyAttributesScope) -> Unit {
    /**
     * Positions 0 and 100 are percentages of the transition, and values between them are
     * interpolated from these two frames.
     */
    override fun invoke(keyAttributes: KeyAttributesScope) {
        with(keyAttributes) {
            frame(0, ZeroTranslationFrame)
            frame(100, NegativeTranslationFrame)
        }
    }
}
