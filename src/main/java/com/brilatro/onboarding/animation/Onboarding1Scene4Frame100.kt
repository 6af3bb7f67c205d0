/*
 * Keyframe at the end of scene 4 that shifts its target 20 dp right and 50 dp down.
 */
package com.brilatro.onboarding.animation

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.KeyAttributeScope

/* flat */ internal object Onboarding1Scene4Frame100 : (KeyAttributeScope) -> Unit {
    override operator fun invoke(frame: KeyAttributeScope) {
        frame.translationX = 20.dp
        frame.translationY = 50.dp
    }
}
