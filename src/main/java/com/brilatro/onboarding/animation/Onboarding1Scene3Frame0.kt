/*
 * Keyframe at the start of scene 3 that already pushes its target 40 dp down, with no horizontal
 * shift.
 */
package com.brilatro.onboarding.animation

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.KeyAttributeScope

/* flat */ internal object Onboarding1Scene3Frame0 : (KeyAttributeScope) -> Unit {
    override operator fun invoke(frame: KeyAttributeScope) {
        frame.translationX = 0.dp
        frame.translationY = 40.dp
    }
}
