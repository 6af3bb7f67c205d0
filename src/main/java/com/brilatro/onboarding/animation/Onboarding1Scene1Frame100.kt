/*
 * Keyframe at the end of scene 1 that shifts its target 80 dp left and 100 dp up.
 */
package com.brilatro.onboarding.animation

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.KeyAttributeScope

/* flat */ internal object Onboarding1Scene1Frame100 : (KeyAttributeScope) -> Unit {
    override operator fun invoke(frame: KeyAttributeScope) {
        frame.translationX = (-80).dp
        frame.translationY = (-100).dp
    }
}
