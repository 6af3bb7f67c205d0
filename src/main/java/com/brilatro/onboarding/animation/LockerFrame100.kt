/*
 * End key frame for LockerKeyAttributes: the element ends 30 dp left of and 50 dp above its
 * constrained place, so it moves diagonally.
 */
package com.brilatro.onboarding.animation

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.KeyAttributeScope

object LockerFrame100: (KeyAttributeScope) -> Unit {
    override fun invoke(frame: KeyAttributeScope) {
        frame.translationX = (( -30.dp ))
        frame.translationY = (( -50.dp ))
    }
}
