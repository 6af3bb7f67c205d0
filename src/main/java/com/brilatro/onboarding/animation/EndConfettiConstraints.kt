/*
 * Places one element for the end state, taking its position from confettiRef and giving it a fixed
 * size of 262 by 90 dp.
 */
package com.brilatro.onboarding.animation

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class EndConfettiConstraints(private val confettiRef: ConstrainedLayoutReference): (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        // Top and bottom both follow confettiRef, so the element is centered vertically on it.
        // Start and end both link to confettiRef.start, which centers it horizontally on that
        // edge.
        constrain.top.linkTo(confettiRef.top)
        constrain.bottom.linkTo(confettiRef.bottom)
        constrain.start.linkTo(confettiRef.start)
        constrain.end.linkTo(confettiRef.start)
        constrain.width = Dimension.value(( 262.dp ))
        constrain.height = Dimension.value(( 90.dp ))
    }
}
