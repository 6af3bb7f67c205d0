/*
 * Start key frame for LockerKeyAttributes: both offsets are zero, so the element begins exactly
 * where its constraints place it.
 */
package com.brilatro.onboarding.animation

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.KeyAttributeScope

object LockerFrame0: (KeyAttributeScope) -> Unit {
    override fun invoke(frame: KeyAttributeScope) {
        frame.translationX = (( 0f.dp ))
        frame.translationY = (( 0f.dp ))
    }
}
