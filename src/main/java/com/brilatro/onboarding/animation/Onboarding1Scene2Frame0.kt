/*
 * Keyframe at the start of scene 2 that leaves its target at zero translation on both axes.
 */
package com.brilatro.onboarding.animation

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.KeyAttributeScope

/* flat */ internal object Onboarding1Scene2Frame0 : (KeyAttributeScope) -> Unit {
    override operator fun invoke(frame: KeyAttributeScope) {
        frame.translationX = 0.dp
        frame.translationY = 0.dp
    }
}
