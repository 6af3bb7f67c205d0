/*
 * Pins coin1's top and end to the same edges of confetti, so the fixed 79×76dp box sits inside
 * confetti's top-end corner. With no start or bottom link, nothing stretches it.
 */
package com.brilatro.onboarding.animation

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class Onboarding4StartCoin1Constraints(
    private val confettiRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(confettiRef.top)
            end.linkTo(confettiRef.end)

            width = Dimension.value(79.dp)
            height = Dimension.value(76.dp)
        }
    }
}
