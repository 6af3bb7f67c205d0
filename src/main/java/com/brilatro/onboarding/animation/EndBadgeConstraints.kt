/*
 * Places a 79 by 76 dp element in the top end corner of confettiRef for the end state.
 */
package com.brilatro.onboarding.animation

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class EndBadgeConstraints(private val confettiRef: ConstrainedLayoutReference): (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        // Only top and end are linked, so the element lines up with confettiRef's top and end
        // edges, with no opposing constraints to center it.
        constrain.top.linkTo(confettiRef.top)
        constrain.end.linkTo(confettiRef.end)
        constrain.width = Dimension.value(( 79.dp ))
        constrain.height = Dimension.value(( 76.dp ))
    }
}
