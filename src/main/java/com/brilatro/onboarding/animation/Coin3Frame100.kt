/*
 * End key frame that Coin3KeyAttributes applies at progress 100: a negative Y offset, so the
 * element ends 50 dp above its laid-out place.
 */
package com.brilatro.onboarding.animation

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.KeyAttributeScope

object Coin3Frame100: (KeyAttributeScope) -> Unit {
    override fun invoke(frame: KeyAttributeScope) {
        frame.translationY = (( -50.dp ))
    }
}
