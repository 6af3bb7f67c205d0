/*
 * End key frame for BeneKeyAttributes: X stays at 10 dp, as in BeneFrame0, so the element moves
 * only vertically and ends 20 dp higher.
 */
package com.brilatro.onboarding.animation

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.KeyAttributeScope

object BeneFrame100: (KeyAttributeScope) -> Unit {
    override fun invoke(frame: KeyAttributeScope) {
        frame.translationX = (( 10.dp ))
        frame.translationY = (( -20.dp ))
    }
}
