/*
 * Keyframe at the end of scene 2 that shifts its target 60 dp right and 50 dp up.
 */
package com.brilatro.onboarding.animation

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.KeyAttributeScope

/* flat */ internal object Onboarding1Scene2Frame100 : (KeyAttributeScope) -> Unit {
    override operator fun invoke(frame: KeyAttributeScope) {
        frame.translationX = (60).dp
        frame.translationY = (-50).dp
    }
}
