/*
 * Places an element for the end state above coin2Ref, centered horizontally on confettiRef's end
 * edge, at a fixed size of 282 by 104 dp.
 */
package com.brilatro.onboarding.animation

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class EndCoin2Constraints(private val coin2Ref: ConstrainedLayoutReference,
                          private val confettiRef: ConstrainedLayoutReference): (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        // Only the bottom is constrained vertically, so the element's bottom rests on coin2Ref's
        // top and its fixed height extends upward from there.
        constrain.bottom.linkTo(coin2Ref.top)
        constrain.start.linkTo(confettiRef.end)
        constrain.end.linkTo(confettiRef.end)
        constrain.width = Dimension.value(( 282.dp ))
        constrain.height = Dimension.value(( 104.dp ))
    }
}
