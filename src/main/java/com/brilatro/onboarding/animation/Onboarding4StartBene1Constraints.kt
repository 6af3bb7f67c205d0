/*
 * Centers bene1 vertically on confetti and horizontally on confetti's start edge, because both its
 * start and end link to that edge. As a result, 136dp of its 272dp width overhangs confetti's
 * start.
 */
package com.brilatro.onboarding.animation

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class Onboarding4StartBene1Constraints(
    private val confettiRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(confettiRef.top)
            bottom.linkTo(confettiRef.bottom)
            start.linkTo(confettiRef.start)
            end.linkTo(confettiRef.start)

            width = Dimension.value(272.dp)
            height = Dimension.value(104.dp)
        }
    }
}
