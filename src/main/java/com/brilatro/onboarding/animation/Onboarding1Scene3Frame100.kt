/*
 * Keyframe at the end of scene 3 that shifts its target 50 dp right and 30 dp up.
 */
package com.brilatro.onboarding.animation

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.KeyAttributeScope

/* flat */ internal object Onboarding1Scene3Frame100 : (KeyAttributeScope) -> Unit {
    override operator fun invoke(frame: KeyAttributeScope) {
        frame.translationX = 50.dp
        frame.translationY = (-30).dp
    }
}
