/*
 * Places bene2 directly above coin2 by linking its bottom to coin2's top; with no top link, its
 * 90dp height extends upward. Both horizontal links target confetti's end, which centers its 262dp
 * width there with 131dp on each side.
 */
package com.brilatro.onboarding.animation

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class Onboarding4StartBene2Constraints(
    private val coin2Ref: ConstrainedLayoutReference,
    private val confettiRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            bottom.linkTo(coin2Ref.top)
            start.linkTo(confettiRef.end)
            end.linkTo(confettiRef.end)

            width = Dimension.value(262.dp)
            height = Dimension.value(90.dp)
        }
    }
}
