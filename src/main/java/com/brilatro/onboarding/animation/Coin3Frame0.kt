/*
 * Start key frame that Coin3KeyAttributes applies at progress 0: no vertical offset, so the
 * element begins at its laid-out place.
 */
package com.brilatro.onboarding.animation

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.KeyAttributeScope

object Coin3Frame0: (KeyAttributeScope) -> Unit {
    override fun invoke(frame: KeyAttributeScope) {
        frame.translationY = (( 0.dp ))
    }
}
