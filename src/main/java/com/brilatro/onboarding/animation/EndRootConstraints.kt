/*
 * Constrains the root element for the end state so that it is centered in its parent on both axes,
 * at a fixed size of 351 by 412 dp.
 */
package com.brilatro.onboarding.animation

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * ~~~~~~~~~~ ConstrainScope ~~~~~~~~~
 *
 * syntax of the ConstraintScope
 */
object EndRootConstraints: (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        // Opposite edges are linked to the parent, so each axis is pulled equally both ways. With
        // the default bias and a fixed width and height, the element is centered rather than
        // stretched.
        constrain.top.linkTo(constrain.parent.top)
        constrain.bottom.linkTo(constrain.parent.bottom)
        constrain.start.linkTo(constrain.parent.start)
        constrain.end.linkTo(constrain.parent.end)
        constrain.width = Dimension.value(( 351.dp ))
        constrain.height = Dimension.value(( 412.dp ))
    }
}
