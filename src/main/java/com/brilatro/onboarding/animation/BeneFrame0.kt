/*
 * Start key frame for BeneKeyAttributes: the element is shifted 10 dp to the right, with no
 * vertical offset yet.
 */
package com.brilatro.onboarding.animation

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.KeyAttributeScope

object BeneFrame0: (KeyAttributeScope) -> Unit {
    override fun invoke(frame: KeyAttributeScope) {
        frame.translationX = (( 10.dp ))
        frame.translationY = (( 0.dp ))
    }
}
